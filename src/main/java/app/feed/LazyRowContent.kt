/*
 * Builds the horizontal Discover filter bar by adding six items to a lazy row in a fixed order.
 * The order is the type picker, the catalog picker, a KindRowItems entry driven by query and
 * watchedItems, a FilterItemContent carrying emptyMessage, the watched picker and the sort picker.
 * All six share viewModel, filters and sortState, and each is added with a null key.
 */
package app.feed

import app.action.Action1
import app.browse.DiscoverFilters
import app.browse.DiscoverViewModel
import app.lambda.ContentLambda
import app.lazy.LazyItems
import app.shared.FilterItemContent

class LazyRowContent(
    val viewModel: PickerState,
    val filters: DiscoverFilters,
    val typeItems: List<*>,
    val sortState: DiscoverViewModel,
    val catalogItems: List<*>,
    val query: String,
    val watchedItems: List<*>,
    val emptyMessage: String,
    val sortItems: List<*>,
    val extraItems: List<*>,
) : Action1 {
    override fun invoke(lazyRow: Any?): Any {
        val row = lazyRow as LazyItems
        val typeRow = DiscoverRowItems(viewModel, filters, typeItems, sortState, 0)
        LazyItems.item(row, null, ContentLambda(287353023, true, typeRow), 3)
        val catalogRow = DiscoverRowItems(viewModel, filters, catalogItems, sortState, 1)
        LazyItems.item(row, null, ContentLambda(268521142, true, catalogRow), 3)
        val kindRow = KindRowItems(viewModel, filters, query, watchedItems, sortState, 0)
        LazyItems.item(row, null, ContentLambda(-1179485705, true, kindRow), 3)
        val filterItem = FilterItemContent(viewModel, filters, emptyMessage, sortState, 3)
        LazyItems.item(row, null, ContentLambda(1667474744, true, filterItem), 3)
        // Kind 2 is the watched picker and receives sortItems; kind 3 below is the sort picker and
        // receives extraItems.
        val watchedRow = DiscoverRowItems(viewModel, filters, sortItems, sortState, 2)
        LazyItems.item(row, null, ContentLambda(219467897, true, watchedRow), 3)
        val sortRow = DiscoverRowItems(viewModel, filters, extraItems, sortState, 3)
        LazyItems.item(row, null, ContentLambda(-1228538950, true, sortRow), 3)
        return Unit
    }
}
