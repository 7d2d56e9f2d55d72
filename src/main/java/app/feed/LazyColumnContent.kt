/*
 * Fills a lazy column for the Discover results. A head item and a pickers item always come first,
 * then either the result grid or at most one empty-state item. A loading item is added last
 * whenever loadState is loading. Each item gets a fixed string key and a ContentLambda with its
 * own numeric id.
 */
package app.feed

import app.action.Action1
import app.browse.DiscoverViewModel
import app.browse.ResultsState
import app.browse.WatchFilter
import app.cards.CardActions
import app.lambda.ContentLambda
import app.lazy.LazyItems
import app.shared.EmptyWatchedContent
import app.shared.PickerItems
import app.theme.Spacing
import app.theme.ThemeTokens

class LazyColumnContent(
    val items: ArrayList<*>,
    val columns: Int,
    val spacing: Float,
    val headState: Spacing,
    val loadState: ResultsState,
    val discoverState: DiscoverViewModel,
    val selectedId: Int?,
    val pickerState: ThemeTokens,
    val sectionState: PickerState,
    val viewModel: CardActions,
) : Action1 {
    override fun invoke(lazyColumn: Any?): Any {
        val column = lazyColumn as LazyItems
        val head = HeadItemContent(headState, discoverState, pickerState)
        LazyItems.item(column, "head", ContentLambda(-971731820, true, head), 2)
        val pickers = PickerItems(4, sectionState)
        LazyItems.item(column, "pickers", ContentLambda(-416496117, true, pickers), 2)
        // Branch order decides the empty state. With no items and not loading, a non-empty
        // loadState.items list plus a watched filter other than ALL gives w-empty. With no items
        // and loading, only the loading item follows. With no items, not loading, selectedId set
        // and the watched test failing, nothing follows the pickers.
        val empty = items.isEmpty()
        if (!empty) {
            val gap = headState.gridGap()
            val card = DiscoverCardContent(0, viewModel, discoverState)
            val cardContent = ContentLambda(64547383, true, card)
            // gridItems lays out the cards in the given number of columns, using spacing and the
            // gap from headState, under key prefix d.
            FeedComposables.gridItems(column, items, columns, spacing, gap, "d", cardContent)
        } else if (!loadState.isLoading() && !loadState.items.isEmpty() && discoverState.getFilters().watched != WatchFilter.ALL) {
            // Results exist but the watched filter hides all of them.
            val watchedEmpty = EmptyWatchedContent(4, discoverState, headState)
            LazyItems.item(column, "w-empty", ContentLambda(1630328472, true, watchedEmpty), 2)
        } else if (!loadState.isLoading() && selectedId == null) {
            val emptyContent = HeadItemContent(discoverState, pickerState, headState)
            LazyItems.item(column, "empty", ContentLambda(-1325875401, true, emptyContent), 2)
        }
        // This check stands apart from the chain above, so a loading item can follow a non-empty
        // grid.
        if (loadState.isLoading()) {
            LazyItems.item(column, "loading", FeedComposables.loadingItem, 2)
        }
        return Unit
    }
}
