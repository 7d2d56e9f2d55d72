/*
 * Registers one lazyRow entry per item. It passes the list size, a key lambda, an item accessor
 * and a ListItemContent built from every constructor value, so each entry shares the same
 * selection key and layout settings.
 */
package app.feed2

import app.ui.EventLambda
import app.feed.ListItemAccessor
import d0.x_2

class ItemRowContent(
    val items: List<*>,
    val key: String,
    val itemContent: Function1<*, *>,
    val headerContent: Function1<*, *>,
    val reverseLayout: Boolean,
    val spacing: Float,
    val contentPadding: Float,
    val enabled: Boolean,
    val elevation: Float,
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        val lazyRow = p1 as d0.k
        val keyFactory = x_2(21)
        val size = items.size
        // Arguments are mapped by position, so reverseLayout fills ListItemContent.enabled and
        // enabled fills its showReorder.
        lazyRow.r(
            size,
            EventLambda(13, keyFactory, items),
            ListItemAccessor(4, items),
            e1.g_2(2039820996, true, ListItemContent(items, key, itemContent, headerContent, reverseLayout, spacing, contentPadding, enabled, elevation))
        )

        return Unit
    }
}
