package app.browse

import app.dorvonor.actions.CatalogueRepository
import app.snapshot.RowCache
import app.ui.ActionCoroutine
import flow.state.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Discover's state as `app.feed.FeedState` names it: [RowFilterState]. */
interface CatalogueSource

class RowFilterState(
    val repository: CatalogueRepository,
    val profileId: String,
    val scope: CoroutineScope,
    /** The year the year picker counts back from. */
    val currentYear: Int,
) : CatalogueSource {
    val cache = RowCache()
    private val filters = mutableStateOf(DiscoverFilters("movie", CatalogRef.POPULAR, null, null, WatchFilter.ALL, SortOrder.ADDED))

    fun getFilters() = filters.value

    fun filters() = filters.value

    val selected = mutableStateOf(emptyList<Any?>())
    /** The "type:id" keys of the titles Discover's grid shows busy. */
    val busyKeys = mutableStateOf(emptySet<String>())
    /**
     * Built from the initial filters but not started here, while replacements in updateFilters are
     * started at once.
     */
    val rows = mutableStateOf(createRowLoader(getFilters()))

    fun updateFilters(newFilters: DiscoverFilters) {
        val kindChanged = newFilters.type != getFilters().type
        // Changing type resets the catalog to POPULAR and clears the genre, overriding whatever
        // the new filters held.
        val f = if (kindChanged) newFilters.copy(catalog = CatalogRef.POPULAR, genre = null) else newFilters
        // This is compared against the old filters before they are replaced. Only a different
        // catalog path or year triggers a reload.
        val rowsChanged = BrowseHelper.buildCatalogPath(f) != BrowseHelper.buildCatalogPath(getFilters()) || f.year != getFilters().year

        filters.value = f

        // Load the data for this type unless it is already cached
        val t = f.type
        if (!cache.containsKey(t)) scope.launch(block = ActionCoroutine(this, t, null, 7))

        // Replace the row loader when the row or the year changed
        if (rowsChanged) {
            val current = rows.value
            // The old loader is cancelled and its loading flag cleared before a replacement
            // starts.
            current.job?.cancel(null)
            current.setLoading(false)
            rows.value = createRowLoader(f)
            rows.value.start()
        }
    }

    fun createRowLoader(target: DiscoverFilters): DiscoverPager {
        val path = BrowseHelper.buildCatalogPath(target)
        return DiscoverPager(
            scope,
            FetchRow(this, path, target, null, 1),
            path.contains(".popular") && target.year == null
        )
    }

    /**
     * SuspendTask's kind 11, moved out of the group, which hands it on to [loadWatched]: the
     * profile's finished titles ("type:id") for the watched picker.
     */
    val watched = mutableStateOf(emptySet<String>())

    suspend fun loadWatched() {
        val feed = runCatching {
            withContext(repository.scope.dispatcher) { repository.context.catalogue.feed(profileId) }
        }
        // Only a successful load writes watched. A failure leaves the previous value untouched.
        feed.onSuccess { watched.value = it.lastFinished.keys }
    }
}
