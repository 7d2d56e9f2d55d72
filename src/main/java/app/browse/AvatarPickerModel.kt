package app.browse

import app.ui.ActionRequest
import app.dorvonor.actions.CatalogueRepository
import app.dorvonor.actions.ProfileListAction
import profiles.ProfileListsHolder
import t9.p1_2
import t9.x_2
import t9.z_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import model.LibraryState
import tv.dorvonor.core.net.Avatar
import tv.dorvonor.core.net.SavedList
import androidx.compose.runtime.mutableStateOf

class AvatarPickerModel(
    private val repo: ProfileListsHolder,
    private val api: CatalogueRepository,
    private val profileId: String,
    private val scope: x_2,
) {
    val loadState = mutableStateOf<LoadState>(AvatarLoadIdle)
    private val avatars = mutableStateOf(listOf<Avatar>())
    val filter = mutableStateOf(mapOf<String, String>())
    /**
     * Every filter starts at __all__ and sorting starts at added_desc.
     */
    val sortMode = mutableStateOf(Filters("__all__", "__all__", "__all__", "all", "added_desc"))
    val selected = mutableStateOf<LibrarySort?>(null)

    var selectedIndex = -1

    val avatars2 get() = avatars.value

    private var job: p1_2? = null

    fun load() {
        job?.cancel(null)
        // An in-progress state is kept; any other state resets to idle.
        if (loadState.value !is AvatarLoading) loadState.value = AvatarLoadIdle
        job = z_2.s(scope, null, ActionRequest(this, 11), 3)
    }

    // The saved titles with their titles, and the watched ones by "type:id".
    private var items = listOf<SavedItem>()
    /** The watched titles by "type:id". */
    val watchedState = mutableStateOf(setOf<String>())
    private var watched: Set<String>
        get() = watchedState.value
        set(value) { watchedState.value = value }

    /** What the filters' menus count: the saved titles. */
    fun facets(): List<SavedItem> = items

    /** The saved titles and the chosen filters, as the compiled grid reads them. */
    fun items(): List<SavedItem> = items
    val filterState get() = sortMode

    fun isWatched(entry: SavedItem) = entry.saved.type + ":" + entry.saved.id in watched

    /** Opens a filter's menu, or closes it when open. */
    fun openMenu(p: LibrarySort) {
        selected.value = if (selected.value == p) null else p
    }

    fun choose(p: LibrarySort, option: FilterOption) {
        sortMode.value = sortMode.value.with(p, option.key)
        selected.value = null
        show()
    }

    /** The library's load (ActionRequest 11): the saved titles, each with its title, and the watched ones. */
    suspend fun fetch() {
        runCatching {
            val list = withContext(repo.dispatcher) { ProfileListAction(repo, profileId, 0).invoke() as SavedList }
            val gate = Mutex()
            val session = SavedSession(api, profileId)
            items = coroutineScope { list.items.map { async { TitleFetcher(1, gate, null, it, null, session).fetch() as SavedItem } }.awaitAll() }
            watched = withContext(repo.dispatcher) { api.context.catalogue.feed(profileId).lastFinished.keys }
        }.onFailure {
            if (it is CancellationException) throw it
            // The grid shows the failure with its retry (ComposeLambda2's kind 9).
            loadState.value = FailureResult(BrowseFailure(it, it.message.orEmpty()))
            return
        }
        show()
    }

    // The titles that pass the filters, in the chosen order.
    private fun show() {
        val f = sortMode.value
        loadState.value = LibraryState(f.apply(items) { isWatched(it) })
    }

    companion object {
        val SORT_OPTIONS = listOf("added_desc", "added_asc", "title_asc", "title_desc")

        // A four-digit year from 1900 to 2099.
        val YEAR_PATTERN = Regex("""\b(19|20)\d{2}\b""")
    }
}
