package app.feed

import app.browse.CatalogViewModel
import app.browse.RowPageResult
import app.browse.loadRowPage
import kotlinx.coroutines.launch
import tv.dorvonor.core.net.Row

/**
 * Loads the next page of [row] of the home model [model] (kinds 2 and 4), unless the row is loading
 * one already or has no more.
 */
class RowLoadAction(private val kind: Int, private val model: CatalogViewModel, private val row: Row) : () -> Any? {
    override fun invoke(): Any? {
        // Before its first page loads, a row holds the home's titles, and page 1 follows them.
        val current = model.pages[row.id] ?: RowPageResult(row.items, if (row.hasMore) 1 else null)
        val index = current.nextIndex ?: return Unit
        if (model.loading.add(row.id)) {
            model.scope.launch { model.loadRowPage(current, row, index) }
        }
        return Unit
    }
}
