/*
 * Fills a lazy list for the discover screen when it is invoked with a ListScope. It reads visible
 * rows and page status from the shared StateBundle. The ListScope gets "hero" and "chips" entries
 * first. If a DiscoverPager is present, it gets a paged grid with optional empty, end and retry
 * entries. If not, it gets placeholders, rows or an empty entry, depending on the status. Entries
 * appear in the order they are added, so the order of the addItem calls is the on-screen order.
 */
package app.feed

import app.action.Action1
import app.browse.DiscoverPager
import app.browse.FailedStatus
import app.browse.LoadingStatus
import app.browse.PageStatus
import app.common.AnswerLink
import app.common.UnitValue
import blocks.ListKeyAdapter
import blocks.PairContent
import blocks.SingleContent
import lambdas.RestartableLambda
import lazylist.ListScope
import node.StateBundle
import rows.LambdaGroup
import rows.ListSectionContent
import runtime.MutableValue
import app.theme.Dimensions as Style
import units.Dimension

class DiscoverContent(val state: DiscoverPager?, val heading: String, val gridConfig: AnswerLink, val filters: DetailState, val onItemClick: Action1, val stateStyle: StateBundle, val items: List<Any?>, val subtitle: String, val onRetry: Action1, val pageState: Style, val emptyText: String) : Action1 {

    /**
     * The argument must be the ListScope to fill; the method always returns UnitValue.instance
     * once every entry is added.
     */
    override fun invoke(k1: Any?): Any? {
        val holder = stateStyle
        val listState = holder.visibleRows as MutableValue
        val statusState = holder.state as MutableValue
        val scope = k1 as ListScope
        val sectionContent = ListSectionContent(items, filters, onItemClick, 3)
        // The "hero" and "chips" entries are added in both branches, so they always sit above the
        // grid or the rows.
        ListScope.addItem(scope, "hero", RestartableLambda(-1434526537, true, sectionContent), 2)
        val chipsContent = HeaderContent(holder, subtitle, onRetry)
        ListScope.addItem(scope, "chips", RestartableLambda(-686093984, true, chipsContent), 2)

        val pager = state
        if (pager != null) {
            val headContent = SectionText(heading, 0)
            ListScope.addItem(scope, "grid-head", RestartableLambda(373273562, true, headContent), 2)
            val loading = pager.isLoading()
            val pagedItems = pager.items
            // The empty entry needs both conditions, so an empty list during the first load shows
            // no empty message; the grid below is still added even when the item list is empty.
            if (!loading && pagedItems.isEmpty()) {
                val emptyContent = PairContent(6, pager, heading)
                ListScope.addItem(scope, "grid-empty", RestartableLambda(-330337889, true, emptyContent), 2)
            }

            val gridItems = pager.items
            // gridConfig carries the column count as its first value and a Dimension as its
            // second, whose value becomes the cell width.
            val columns = (gridConfig.first as Number).toInt()
            val cellWidth = (gridConfig.second as Dimension).value
            val cell = ItemContent(1, filters, onItemClick)
            DiscoverScreenKt.grid(scope, gridItems, columns, cellWidth, 24, "grid", RestartableLambda(1627713490, true, cell))

            // No next page, no error and something shown: the end of the grid was reached.
            if ((pager.nextPage.value as Int?) == null && !pager.hasError() && !pagedItems.isEmpty()) {
                val endContent = SectionText(heading, 1)
                ListScope.addItem(scope, "grid-end", RestartableLambda(-863862072, true, endContent), 2)
            }

            // A retry entry appears only when an error follows items already shown; with an error
            // and zero items it is skipped, and the empty entry above covers that case once
            // loading stops.
            if (pager.hasError() && !pagedItems.isEmpty()) {
                val retryContent = PagerContent(pager, 2)
                ListScope.addItem(scope, "grid-retry", RestartableLambda(-390343129, true, retryContent), 2)
            }
        } else {
            // Without a pager, the page status alone chooses between the three fallbacks.
            val loading = (statusState.value as PageStatus?) == LoadingStatus.instance
            val style = pageState
            if (loading) {
                val placeholder = PlaceholderContent(style, 0)
                // Five placeholder entries are added while the status is LoadingStatus.instance.
                ListScope.addItems(scope, 5, null, RestartableLambda(1862393869, true, placeholder), 6)
            } else if ((statusState.value as PageStatus?) !is FailedStatus && !(listState.value as List<*>).isEmpty()) {
                val value = listState.value as List<*>
                val keyLambda = LambdaGroup(23)
                val size = value.size
                // Keys and content types are both derived from the same snapshot of the list, so
                // they stay in step with the rows passed below.
                val key = ListKeyAdapter(8, keyLambda, value)
                val contentType = IndexedLookup(1, value)
                val row = RowItemContent(value, style, holder, filters, onItemClick)
                scope.items(size, key, contentType, RestartableLambda(802480018, true, row))
                // The "plates" entry comes after all rows, so it sits at the end of the list.
                val platesContent = HeaderContent(emptyText, holder, onRetry)
                ListScope.addItem(scope, "plates", RestartableLambda(-1641090858, true, platesContent), 2)
            } else {
                val emptyContent = SingleContent(6, holder)
                ListScope.addItem(scope, "empty", RestartableLambda(1212904631, true, emptyContent), 2)
            }
        }
        return UnitValue.instance
    }
}
