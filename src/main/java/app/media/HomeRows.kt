package app.media

import androidx.compose.runtime.Composable
import app.feed2.PosterRail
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
) = PosterRail(title, items, ranked, selectedId, { onActivate(it) }, { onOpen(it) }, onEndReached = { onLoadMore() })

/** A row still loading. */
@Composable
fun RowPlaceholder() = PosterRailSkeleton()
