package app.browse

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.dorvonor.actions.CatalogueRepository
import app.cache.fetchRowPage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.feed.retryHome
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.Home
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.Row
import tv.dorvonor.core.net.RowPage
import tv.dorvonor.core.net.catalogueFailure
import tv.dorvonor.core.ui.Dorvonor

/**
 * The home: its rows from the catalogue ([rows], the empty ones kept apart in [emptyRows]), the
 * first row's titles as the hero's [items], and each row's later pages in [pages], [perRow] titles
 * a page.
 */
open class CatalogViewModel @JvmOverloads constructor(
    val repository: CatalogueRepository,
    val profileId: String,
    val scope: CoroutineScope,
    val perRow: Int = 20,
) {
    var regionId: String? = null
    var region = ""
    @JvmField
    val state = flow.state.mutableStateOf<DiscoverUiState>(DiscoverLoaded)
    val rows = ArrayList<Row>()
    val emptyRows = ArrayDeque<Row>()
    val visibleRows = flow.state.mutableStateOf(emptyList<Row>())
    val items = mutableStateOf(emptyList<Item>())
    val pages = mutableStateMapOf<String, RowPageResult>()
    val loading = HashSet<String>()
    /** The rows whose full list ("see all") was asked for. */
    val rowEvents = events.ScopeRef()

    /** What the profile is watching, newest first, each with its title: the continue-watching row. */
    val continueItems = mutableStateOf(emptyList<ContinueItem>())

    /** A type page's genres, (catalogue path, name) pairs, as its filter and plates draw them (ProfileStore loads them). */
    @JvmField
    val h = flow.state.mutableStateOf<Any?>(emptyList<Any?>())

    /** Loads the home of [regionId] (null: the account's own). */
    open suspend fun load() {
        val home = runCatching {
            withContext(repository.scope.dispatcher) { repository.context.catalogue.home(regionId, Dorvonor.lang(), perRow) }
        }
        // On failure the region and row lists keep their old contents and only the state
        // switches to HomeError.
        val failure = home.exceptionOrNull()
        if (failure is CancellationException) throw failure
        if (failure == null) {
            val loaded = home.getOrThrow()
            region = loaded.region
            // Both lists are cleared first so a reload replaces the rows rather than
            // appending to them.
            rows.clear()
            emptyRows.clear()
            // Rows keep their order. For example, A (3 items), B (0), C (2) gives rows [A,
            // C] and emptyRows [B].
            for (row in loaded.rows) {
                if (row.items.isNotEmpty()) {
                    rows.add(row)
                    continue
                }
                emptyRows.addLast(row)
            }
            visibleRows.value = rows.toList()
            items.value = rows.firstOrNull()?.items ?: emptyList()
            // The state is set to ready only after the rows and visibleRows are filled.
            state.value = LoadingState
            loadContinue()
        } else {
            state.value = FailureEvent(catalogueFailure(failure))
        }
    }

    /** Loads what the profile is watching from its feed; a failed load keeps the row as it was. */
    suspend fun loadContinue() {
        val catalogue = repository.context.catalogue
        runCatching {
            withContext(repository.scope.dispatcher) {
                catalogue.feed(profileId).inProgress.mapNotNull { p -> runCatching { ContinueItem(p, catalogue.title(p.type, p.id, profileId, Dorvonor.lang())) }.getOrNull() }
            }
        }.onSuccess { continueItems.value = it }
    }

    /** Loads the home again after a failure. */
    fun retry() = retryHome(this)

    /** Page [index] of row [rowId]. */
    open suspend fun loadPage(rowId: String, index: Int): RowPage = fetchRowPage(repository, rowId, region.ifEmpty { null }, profileId, index, perRow)
}

/** What the home shows: loading, its rows, or a failure. */
interface BrowseEvent

typealias DiscoverUiState = BrowseEvent

/** The home is loading: placeholders show. */
object DiscoverLoaded : BrowseEvent {
    val instance: DiscoverLoaded get() = this
}

/** A type page's load state, under the names its list gives them. */
typealias PageStatus = BrowseEvent

typealias LoadingStatus = DiscoverLoaded

typealias FailedStatus = FailureEvent

/** The home's load state and rows under the names its compiled empty state gives them. */
typealias HomeState = BrowseEvent

typealias HomeRow = app.home.HomeRow

/** The home's rows are loaded. */
object LoadingState : BrowseEvent
