/*
 * Row paging: loadRowPage merges a fetched page into the pager's pages map and clears the row's
 * loading entry, and pageLoader builds a row source's fetch function.
 */
package app.browse

import app.api.RowPager
import app.cache.fetchRowPage
import app.rows.RowSource
import java.util.HashSet
import tv.dorvonor.core.net.Row
import tv.dorvonor.core.net.RowPage

// Appends the next page of a row, skipping items already shown; paging stops after 25 pages.
suspend fun RowPager.loadRowPage(
    current: RowPageResult,
    row: Row,
    index: Int,
) {
    try {
        val page = runCatching { loadPage(row.id, index) }.getOrNull()
        if (page != null) {
            val seen = HashSet<String>()
            for (item in current.items) {
                seen.add(item.id)
            }
            // seen.add returns false for an id already present, so repeats inside the new page are
            // dropped as well.
            val fresh = page.row.items.filter { seen.add(it.id) }
            // For example, index 24 with hasMore gives null, because 25 is not below 25.
            val next = if (page.row.hasMore && index + 1 < 25) index + 1 else null
            pages[row.id] = RowPageResult(current.items + fresh, next)
        }
    } finally {
        // This runs even when the fetch fails and pages is left unchanged.
        loading.remove(row.id)
    }
}

fun RowSource.pageLoader(rowId: String): suspend (Int) -> RowPage = { page ->
    fetchRowPage(repository, rowId, region.ifEmpty { null }, profileId, page)
}
