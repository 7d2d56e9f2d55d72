package app.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.feed2.PosterCard
import tv.dorvonor.core.net.Item

/** A grid's title card: the poster card, with the series tag when the grid mixes types. */
@Composable
fun ContinueWatchingCard(item: Item, itemWidth: Dp, focused: Boolean, showProgress: Boolean, modifier: Modifier, onClick: () -> Any?) =
    PosterCard(item, itemWidth, focused, showProgress, modifier) { onClick() }
