/*
 * Builds the content for one tile in a paged row grid. For each item it works out whether the item
 * is selected by comparing ids, and its one-based rank when the row is ranked. It then hands
 * these, with a remembered click action, to ContinueWatchingCard. FeedListContent creates one
 * instance per list build and calls it for every grid cell.
 */
package app.feed

import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.dorvonor.actions.DeleteAction
import app.browse.DiscoverPager
import app.common.RankSemantics
import app.gate.ResultHandler
import app.media.ContinueWatchingCard
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.Row

/**
 * Renders one media tile of a row grid; ranked rows add rank semantics to the tile.
 */
class FeedItemContent(
    private val selection: ItemState,
    private val row: Row,
    private val state: DiscoverPager,
    private val navigator: ResultHandler
) {

    @Composable
    operator fun invoke(
        item: Item,
        itemWidth: Dp
    ) {
        // The selection state is read during composition, so each tile recomposes when the
        // selected id changes.
        val selected = selection.selection.value == item.id
        val ranked = row.ranked
        // Rank comes from the item's position in the pager's items. For example, an item at index
        // 2 gets rank 3. An item that indexOf cannot find yields -1 + 1 = 0, the same as an
        // unranked row, so it gets no rank semantics.
        val rank = if (ranked) state.items.indexOf(item) + 1 else 0
        val prog = b_2.P(state.items)
        var modifier: Modifier = Modifier
        if (rank > 0) {
            // Remembered per rank and item, so the semantics object is rebuilt only when the
            // tile's position or item changes.
            val rankSemantics = remember(rank, item) { RankSemantics(rank, item, 4) }
            modifier = modifier.semantics(mergeDescendants = false, properties = rankSemantics)
        }
        // The selected flag is one of the keys, so the click action is rebuilt whenever this tile
        // gains or loses selection.
        val action = remember(selected, navigator, item, selection) {
            DeleteAction(selected, navigator, item, selection, 1)
        }

        ContinueWatchingCard(
            item = item,
            itemWidth = itemWidth,
            focused = selected,
            showProgress = prog,
            modifier = modifier,
            onClick = action
        )
    }
}
