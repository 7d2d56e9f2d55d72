package app.common

import app.catalog.RowFocusState
import app.feed.DetailState
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.Row

/** Selects a title of [row]: in the home's shelf (kind 11) or on a detail page (kind 7). */
class RowAction(private val kind: Int, private val holder: Any, private val row: Row) : (Item) -> Any? {
    override fun invoke(item: Item): Any? {
        val selection = row.id to item.id
        if (kind == 11) (holder as RowFocusState).selectedItem.value = selection
        else (holder as DetailState).state.value = selection
        return Unit
    }
}
