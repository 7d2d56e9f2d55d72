/*
 * Fills a list scope for one title row: placeholder cards while the row's items are empty, and
 * otherwise one TitleCardContent per item.
 */
package app.feed

import actions.ItemKeyFunction
import lists.KeySelector
import navigation.Navigator
import state.TitleRowState
import flow.state.d1_2

class TitleRowContent(
    val state: TitleRowState,
    val width: Float,
    val height: Float,
    val navigator: Navigator
) : j9.c_2 {

    override fun invoke(o: Any?): Any? {
        val scope = o as d0.k
        val state = this.state
        val items: d1_2 = state.items
        val empty = (items.value as List<*>).isEmpty()
        val width = this.width
        val height = this.height
        if (empty) {
            // Show at most ten placeholders while the row is loading.
            val count = Math.min((state.totalCount.value as Number).toInt(), 10)
            val placeholder = PaddedItemContent(width, height)
            d0.k.s(scope, count, null, e1.g_2(-98238225, true, placeholder), 6)
        } else {
            // The list is read once here, and the key, content type and card content are all built
            // from that same list.
            val value = items.value as List<*>
            val keySelector = KeySelector(29)
            val size = value.size
            val key = ItemKeyFunction(5, keySelector, value)
            val contentType = ListItemLambda(0, value)
            val content = TitleCardContent(value, width, height, navigator)
            scope.r(size, key, contentType, e1.g_2(802480018, true, content))
        }
        return Unit
    }
}
