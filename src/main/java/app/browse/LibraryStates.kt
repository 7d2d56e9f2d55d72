package app.browse

import model.LibraryState

/** A library filter: what its chip picks by. */
enum class LibrarySort { TYPE, GENRE, YEAR, WATCHED, SORT }

/** One choice of a library filter's menu: its [key] and the [label] shown. */
data class FilterOption(val key: String, val label: String)

/** The texts of the library filters' choices; [recentLabels] names each sort by its key. */
data class FilterLabels(
    val allLabel: String,
    val moviesLabel: String,
    val seriesLabel: String,
    val watchedLabel: String,
    val unwatchedLabel: String,
    val recentLabels: Map<String, String>,
)

// The library model's load states.
typealias AvatarLoadState = LibraryState
typealias AvatarLoading = LibraryState.Loading
val AvatarLoadIdle: LibraryState get() = LibraryState.Loading

/** [SavedSession]: the catalogue and the profile a saved title's title is looked up for. */
class SavedSession(val client: app.dorvonor.actions.CatalogueRepository, val profileId: String)

/** These filters with [p] set to [key]. */
fun Filters.with(p: LibrarySort, key: String): Filters = when (p) {
    LibrarySort.TYPE -> copy(type = key)
    LibrarySort.GENRE -> copy(genre = key)
    LibrarySort.YEAR -> copy(year = key)
    LibrarySort.WATCHED -> copy(watched = key)
    LibrarySort.SORT -> copy(sort = key)
}

/** The [items] these filters let through ("__all__" and "all" let all), in their sort's order. */
fun Filters.apply(items: List<SavedItem>, isWatched: (SavedItem) -> Boolean): List<SavedItem> {
    val kept = items.filter { item ->
        val genres = item.title?.item?.genres.orEmpty().map { it.trim().lowercase() }
        val released = BrowseHelper.categoryOf(item)
        (type == "__all__" || item.saved.type == type) &&
            (genre == "__all__" || genre.trim().lowercase() in genres) &&
            (year == "__all__" || released == year) &&
            (watched == "all" || (watched == "watched") == isWatched(item))
    }
    // FieldComparator's library kinds: 5 by sort title, 6 by saved date, 7 newest saved first;
    // SortComparator's kinds 3 and 4 break their ties by the saved title's id.
    @Suppress("UNCHECKED_CAST")
    val order = when (sort) {
        "added_asc" -> SortComparator(4, FieldComparator(6))
        "title_asc" -> SortComparator(3, FieldComparator(5))
        "title_desc" -> SortComparator(3, FieldComparator(5)).reversed()
        else -> SortComparator(4, FieldComparator(7))
    } as Comparator<SavedItem>
    return kept.sortedWith(order)
}

/** The library's load: loading or its titles ([model.LibraryState]), or a failure ([FailureResult]). */
interface LoadState

/** A failed load of the library: its cause and text. */
typealias LoadFailure = BrowseFailure
