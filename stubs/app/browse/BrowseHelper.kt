// Stands for src/main/java/app/browse/BrowseHelper.kt, which is out of the build (its profile,
// library and relative-time parts wait for the profile editor and the library): only the members
// Discover and search call, as that file has them. Delete this file when BrowseHelper.kt comes in.
package app.browse

import java.util.regex.Pattern
import tv.dorvonor.core.net.Item

internal object BrowseHelper {
    internal fun buildCatalogPath(p: DiscoverFilters): String {
        val type = if (p.type == "movie") "movie" else "tv"
        val catalog = p.genre
        val isGenreId = catalog != null && Pattern.compile("^\\d+$").matcher(catalog).matches()
        if (isGenreId) return "$type.genre:$catalog"
        val sortSuffix =
            when (p.catalog) {
                DiscoverSort.POPULAR -> "popular"
                DiscoverSort.TOP_RATED -> "top"
                DiscoverSort.NEW -> "new"
            }
        return "$type.$sortSuffix"
    }

    internal fun groupItemsByType(items: List<Item>): ArrayList<Section> {
        val sections = arrayOf("movie", "series").map { type ->
            Section(type, ArrayList(items.filter { it.type == type }))
        }.filter { it.items.isNotEmpty() }
        return ArrayList(sections)
    }
}
