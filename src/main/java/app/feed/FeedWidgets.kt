package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.LocalActivity
import app.browse.DiscoverPager
import app.theme.Dimensions
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle
import tv.dorvonor.core.net.Item
import tv.dorvonor.mobile.R

// The row list's pieces ("see all", and Discover's grid): the back, empty and loading items, the
// title, the grid, the failure with its retry, and the button.

/** Back: as the system's back, which pops the screen. */
val backItemContent: @Composable LazyItemScope.() -> Unit = {
    val activity = LocalActivity.current
    BodyText(
        "← " + stringResource(R.string.b_back),
        appTextStyle(16.sp, LocalAppColors.current.text),
        Modifier.clickable { activity?.onBackPressed() }.padding(16.dp),
    )
}

/** A row with no titles: BrowseComposables' kind 2. */
val emptyItemContent: @Composable LazyItemScope.() -> Unit = { BrowseComposables(2).invoke(this, u0.e0_2.of(currentComposer), 0) }

/** A list's next titles loading: BrowseComposables' kind 3. */
val loadingItemContent: @Composable LazyItemScope.() -> Unit = { BrowseComposables(3).invoke(this, u0.e0_2.of(currentComposer), 0) }

@Composable
fun SectionTitle(title: String, spacing: Dimensions) {
    BodyText(title, appTextStyle(22.sp, LocalAppColors.current.text), Modifier.padding(horizontal = spacing.contentPadding.dp, vertical = 8.dp))
}

/**
 * [items] as a grid of as many columns of at least [minTile] dp as the width holds, [gap] dp
 * apart, then [bottomGap] dp of space; [content] draws a tile at its width.
 */
fun LazyGridItems(
    lazyColumn: LazyListScope,
    items: List<Item>,
    minTile: Int,
    gap: Float,
    bottomGap: Int,
    key: String,
    content: @Composable (Item, Dp) -> Unit,
) {
    lazyColumn.item(key = key) {
        BoxWithConstraints(Modifier.fillMaxWidth().padding(horizontal = gap.dp)) {
            val columns = maxOf(1, ((maxWidth.value + gap) / (minTile + gap)).toInt())
            val width = ((maxWidth.value - gap * (columns - 1)) / columns).dp
            Column(verticalArrangement = Arrangement.spacedBy(gap.dp)) {
                for (row in items.chunked(columns)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(gap.dp)) {
                        for (item in row) content(item, width)
                    }
                }
                Spacer(Modifier.height(bottomGap.dp))
            }
        }
    }
}

/** A failed load of [state]'s row, with its retry. */
@Composable
fun ErrorState(state: DiscoverPager) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        BodyText(stringResource(R.string.b_failed), appTextStyle(15.sp, LocalAppColors.current.textMuted))
        Spacer(Modifier.height(12.dp))
        ActionButton(stringResource(R.string.dorvonor_catalog_retry), true, LoadMoreAction(state, 0))
    }
}

@Composable
fun ActionButton(label: String, enabled: Boolean, onClick: () -> Any?) {
    val colors = LocalAppColors.current
    Box(
        Modifier.heightIn(min = 44.dp).alpha(if (enabled) 1f else 0.5f)
            .background(colors.accent, RoundedCornerShape(22.dp))
            .semantics { role = Role.Button }
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 20.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        BodyText(label, appTextStyle(15.sp, colors.text))
    }
}

/** Loads a pager's next pages (after a failure, the failed ones again): the compiled RefreshAction. */
typealias LoadMoreAction = RefreshAction
