/*
 * Fills a lazy column for one paged feed row from the pager's current values. A back item comes
 * first. Once the row has loaded, a title, an optional empty message and the tile grid follow.
 * Before that, a loading item appears instead. At most one footer closes the list, and an error
 * footer takes precedence over the load-more footer.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListScope
import app.browse.DiscoverPager
import app.gate.ResultHandler
import app.theme.Dimensions

class FeedListContent(
    private val state: DiscoverPager,
    private val minTile: Int,
    private val gap: Float,
    private val spacing: Dimensions,
    private val selection: ItemState,
    private val navigator: ResultHandler
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // The back item is added on every pass, whatever the pager state, so it always stays
        // first.
        lazyColumn.item(key = "back", content = backItemContent)

        val row = state.row.value
        if (row != null) {
            lazyColumn.item(key = "title") {
                SectionTitle(row.title, spacing)
            }
            // The empty message needs no items, no page in flight and no error. This keeps it from
            // flashing during the first load or showing alongside a failure.
            if (state.items.isEmpty() && !state.isLoading() && !state.hasError()) {
                lazyColumn.item(key = "empty", content = emptyItemContent)
            }
            // One FeedItemContent is shared by every grid cell, since the row, pager, selection
            // and navigator are the same for all tiles.
            val itemContent = FeedItemContent(selection, row, state, navigator)
            LazyGridItems(
                lazyColumn = lazyColumn,
                items = state.items,
                minTile = minTile,
                gap = gap,
                bottomGap = 24,
                key = "row"
            ) { item, itemWidth ->
                itemContent(item, itemWidth)
            }
        } else if (!state.hasError()) {
            // With no row yet and an error, nothing goes here; the failed footer below is the only
            // sign of state.
            lazyColumn.item(key = "loading", content = loadingItemContent)
        }
        // Footer choice: an error always gives the failed footer (variant 0). Otherwise, the
        // load-more footer (variant 1) appears only when a next page exists and the row has
        // loaded. For example, with a row loaded, nextPage non-null and no error, the list ends
        // with "more".
        if (state.hasError()) {
            val failedContent = FeedFooterContent(state, 0)
            lazyColumn.item(key = "failed") { failedContent() }
        } else if (state.nextPage.value != null && row != null) {
            val moreContent = FeedFooterContent(state, 1)
            lazyColumn.item(key = "more") { moreContent() }
        }
    }
}
