package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.action.Action0
import app.browse.ContinueItem
import images.ImageKind
import images.RemoteImage
import theme.LocalAppColors
import tv.dorvonor.mobile.R
import app.ui.appTextStyle
import app.ui.BodyText
import theme.textStyle
import tv.dorvonor.core.play.PlayerActivity
import widgets.AppText
import widgets.focusClickable

/** The feed's composables. */
object MediaComposables {
    /** A row's title style: the feed's. */
    fun rowTitleStyle(composer: Any) = FeedComposables.titleStyle(u0.e0_2.of(composer))

    /** A list's status: [text], with a Retry button running [onAction] when [retry]. */
    fun statusMessage(text: String, retry: Boolean, onAction: app.action.Action0, composer: Any, changed: Int) = app.entry.draw(u0.e0_2.of(composer)) {
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            BodyText(text, appTextStyle(15.sp, LocalAppColors.current.textMuted))
            if (retry) ActionButton(androidx.compose.ui.res.stringResource(R.string.dorvonor_c_retry), true) { onAction.invoke() }
        }
    }

    /** A title the profile is watching, [width] x [height] dp: its backdrop, name, episode and where it stopped. */
    @JvmStatic
    @Composable
    fun ContinueWatchingCard(item: ContinueItem, width: Float, height: Float, onClick: Action0) {
        val colors = LocalAppColors.current
        val where = listOfNotNull(item.seasonEpisodeLabel(), PlayerActivity.clock(item.progress.position)).joinToString(" \u00b7 ")
        Column(Modifier.width(width.dp).focusClickable(item.title.item.name) { onClick.invoke() }) {
            Box(Modifier.fillMaxWidth().height(height.dp)) {
                RemoteImage(item.title.item.backdrop, ImageKind.BACKDROP, Modifier.fillMaxWidth().height(height.dp))
            }
            AppText(item.title.item.name, textStyle(15.sp, FontWeight.SemiBold), Modifier.padding(top = 6.dp), maxLines = 1)
            AppText(where, textStyle(13.sp, color = colors.textMuted), maxLines = 1)
        }
    }

    /** A watched title's mark: a check in a small round badge. */
    @JvmStatic
    @Composable
    fun WatchedBadge(modifier: Modifier) {
        Box(modifier.padding(6.dp).size(22.dp).clip(CircleShape).background(Color(0x8C000000)), contentAlignment = Alignment.Center) {
            AppText("\u2713", textStyle(12.sp, FontWeight.Bold), maxLines = 1)
        }
    }

    /** A card's stand-in while it loads, [width] x [height] dp: [FeedComposables.placeholderCard]. */
    @JvmStatic
    fun LoadingShimmer(width: Float, height: Float, composer: flow.state.UiComposer, changed: Int) = FeedComposables.placeholderCard(width, height, u0.e0_2.of(composer), changed)
}
