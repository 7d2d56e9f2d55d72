/*
 * Draws the footer under a paged feed list. Depending on the variant flag, it either shows the
 * pager's error state or a centered button that asks for the next page. The button's label and
 * enabled flag both follow the pager's loading state, so while a page is in flight the button
 * reads as loading and ignores taps.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.browse.DiscoverPager
import tv.dorvonor.mobile.R

class FeedFooterContent(
    private val state: DiscoverPager,
    private val expanded: Int
) {

    @Composable
    operator fun invoke() {
        // Variant 1 is the "show more" button; every other variant shows the error state.
        if (expanded != 1) {
            ErrorState(state)
            return
        }

        // The Box fills the width and centers its content, so the button sits in the middle below
        // the grid, 18dp under the last tile row.
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 18.dp),
            contentAlignment = Alignment.Center
        ) {
            val label = stringResource(if (state.isLoading()) R.string.b_loading else R.string.b_show_more)
            val enabled = !state.isLoading()
            // Keyed on state, so the same LoadMoreAction is reused across recompositions and is
            // rebuilt only when a different pager is passed in.
            val action = remember(state) { LoadMoreAction(state, 0) }

            ActionButton(
                label = label,
                enabled = enabled,
                onClick = action
            )
        }
    }
}
