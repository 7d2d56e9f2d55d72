package app.browse

/**
 * Discover's filters: the media [type] ("movie" or "series"), the [catalog] or a [genre] (a TMDB
 * genre id, which wins over the catalog), the release [year], and the [watched] and [sort] pickers.
 */
data class DiscoverFilters(
    val type: String,
    val catalog: CatalogRef,
    val genre: String?,
    val year: Int?,
    val watched: WatchFilter,
    val sort: SortOrder,
) {
    /** The catalogue, as Discover's context line names the mode it shows. */
    val mode: CatalogRef get() = catalog
}

/** A type's catalogues, as the catalogue path names them ("popular", "top", "new"). */
enum class CatalogRef { POPULAR, TOP_RATED, NEW }

/** BrowseHelper.buildCatalogPath's name for the catalog choice. */
typealias DiscoverSort = CatalogRef

/** The watched picker: all titles, those the profile finished, or those it did not. */
enum class WatchFilter { ALL, WATCHED, UNWATCHED }

/** The sort picker: in the catalogue's order, by name, or newest first. */
enum class SortOrder { ADDED, NAME, YEAR }
