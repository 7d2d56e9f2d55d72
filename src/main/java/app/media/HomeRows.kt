package app.media

import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed2.PosterRail
import app.feed2.RailTitle
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle
import tv.dorvonor.mobile.R
import app.feed2.PosterRailSkeleton
import tv.dorvonor.core.net.Item

/** A home row: its titles on a poster rail; a first tap selects a title, a second opens it. */
@Composable
fun HeroRow(
    title: String,
    items: List<Item>,
    ranked: Boolean,
    selectedId: String?,
    onActivate: (Item) -> Any?,
    onOpen: (Any?) -> Any?,
    onLoadMore: () -> Any?,
    onSeeAll: (() -> Any?)? = null,
) = PosterRail(
    title, items, ranked, selectedId, { onActivate(it) }, { onOpen(it) }, onEndReached = { onLoadMore() },
    header = onSeeAll?.let { { RowHeader(title, it) } },
)

/** A row's title with its "see all", which opens the row's full list. */
@Composable
private fun RowHeader(title: String, onSeeAll: () -> Any?) {
    // Over the rail, which is pulled up under the title.
    Row(Modifier.zIndex(1f), verticalAlignment = Alignment.CenterVertically) {
        RailTitle(title, Modifier.weight(1f))
        BodyText(
            stringResource(R.string.b_see_all),
            appTextStyle(14.sp, LocalAppColors.current.accent),
            Modifier.clickable { onSeeAll() }.padding(horizontal = 16.dp, vertical = 4.dp),
        )
    }
}

/** A row still loading. */
@Composable
fun RowPlaceholder() = PosterRailSkeleton()
