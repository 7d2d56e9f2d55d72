package app.browse

import java.util.ArrayList
import java.util.regex.Pattern
import tv.dorvonor.core.net.Item

// BrowseHelper's catalogue-path and search-grouping helpers, moved out of BrowseHelper.kt (then
// BrowseLists.kt) for Discover and search.

    /**
     * Catalog path is `movie.<sort>` / `movie.genre:<id>` / `tv.<sort>` …
     * The genre branch is taken when the genre value is all digits.
     */
    internal fun BrowseHelper.buildCatalogPath(p: DiscoverFilters): String {
        // Any media type other than "movie" maps to the tv catalog.
        val type = if (p.type == "movie") "movie" else "tv"
        val catalog = p.genre
        val isGenreId = catalog != null && Pattern.compile("^\\d+$").matcher(catalog).matches()
        // A genre that is not all digits is ignored, and the path falls through to the sort.
        if (isGenreId) return "$type.genre:$catalog"
        val sortSuffix =
            when (p.catalog) {
                DiscoverSort.POPULAR -> "popular"
                DiscoverSort.TOP_RATED -> "top"
                DiscoverSort.NEW -> "new"
            }
        return "$type.$sortSuffix"
    }

    /**
     * Group items by media type, always rendering movies → series.
     * Empty sections are dropped so users with only one type don't see
     * a stranded header for the other.
     */
    internal fun BrowseHelper.groupItemsByType(items: List<Item>): ArrayList<Section> {
        // Items whose type is neither "movie" nor "series" appear in no section.
        val sections = arrayOf("movie", "series").map { type ->
            Section(type, ArrayList(items.filter { it.type == type }))
        }.filter { it.items.isNotEmpty() }
        return ArrayList(sections)
    }
