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
import androidx.compose.ui.res.stringResource
import app.action.Action0
import app.action.Action1
import app.browse.DiscoverPicker
import app.browse.DiscoverSection
import app.entry.draw
import app.settings.SelectableButton
import app.ui.AppButton
import tv.dorvonor.mobile.R
import app.browse.ContinueItem
import images.ImageKind
import images.RemoteImage
import theme.LocalAppColors
import app.ui.appTextStyle
import app.ui.BodyText
import theme.textStyle
import tv.dorvonor.core.play.PlayerActivity
import widgets.AppText
import widgets.focusClickable

/** The feed's composables. */
object MediaComposables {
    /** A list's section title. */
    fun ListSection(title: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
        app.ui.BodyText(title, app.ui.appTextStyle(20.sp, app.ui.LocalAppColors.current.text))
    }

    /** [app.settings.CaptionText] of [text]. */
    fun CaptionText(text: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) { app.settings.CaptionText(text) }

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

    /** A list's failure: [message] and, when [enabled], its retry ("Try again"). */
    @JvmStatic
    fun ErrorState(message: String, enabled: Boolean, onRetry: Action0, composer: flow.state.UiComposer, changed: Int) = draw(u0.e0_2.of(composer)) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            AppText(message, textStyle(15.sp, color = LocalAppColors.current.textMuted))
            if (enabled) AppButton(stringResource(R.string.dorvonor_catalog_retry)) { onRetry.invoke() }
        }
    }

    /** A labelled button; faded and inert unless [enabled]. */
    @JvmStatic
    fun ActionButton(label: String, enabled: Boolean, onClick: Action0, composer: flow.state.UiComposer, changed: Int, mask: Int) = draw(u0.e0_2.of(composer)) {
        SelectableButton(label, enabled = mask and 2 != 0 || enabled, onClick = { onClick.invoke() })
    }

    /** [GenreFilter] in compiled form, its flags first. */
    @JvmStatic
    fun GenreFilter(changed: Int, onPick: Action1, selected: String, genres: List<*>, composer: flow.state.UiComposer) =
        draw(u0.e0_2.of(composer)) { app.feed.GenreFilter(onPick, selected, genres) }

    /** [PlatesRail] in compiled form, its flags first. */
    @JvmStatic
    fun PlatesRail(changed: Int, onClick: Action1, title: String, plates: List<*>, composer: flow.state.UiComposer) =
        draw(u0.e0_2.of(composer)) { app.feed.PlatesRail(onClick, title, plates) }

    /** A Discover picker's button over [feed]'s open picker: [label] and the [selected] one of [choices]. */
    @JvmStatic
    fun CatalogFilters(feed: FeedState, picker: DiscoverSection, label: String, selected: Any?, choices: List<*>, onPick: Action1, composer: flow.state.UiComposer, changed: Int) =
        FeedComposables.pickerRow(PickerState(feed), picker as DiscoverPicker, label, selected, choices, onPick, u0.e0_2.of(composer), 0)

    /** Discover's body over [feed] (its pickers, scroll state and filters): app.ui.DiscoverBody. */
    @JvmStatic
    fun feedBody(feed: FeedState, composer: u0.e0_2, changed: Int) = draw(composer) { app.ui.DiscoverBody(feed) }

    /** A list with nothing to show: [text] and, when it [failed], its retry ("Try again"). */
    @JvmStatic
    fun emptyState(text: String, failed: Boolean, onRetry: j9.a_2, composer: u0.e0_2, changed: Int) =
        ErrorState(text, failed, { onRetry.invoke() }, composer, changed)
}
