package app.settings

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import app.browse.AvatarPickerModel
import app.browse.BrowseHelper
import app.browse.FriendsViewModel
import app.browse.RecentProgress
import app.browse.SavedItem
import app.browse.timeAgo
import app.gate.ResultHandler
import app.theme.AppTheme
import app.ui.AppColors
import model.Clock
import nav.Models
import routes.ProfilesRoute
import routes.TitleRoute
import theme.Look
import theme.Palette
import theme.ScreenSpec
import theme.ThemeMode
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.net.PublicProfile
import tv.dorvonor.mobile.R

// The names SocialScreens.kt (the Me and library screens) gives the settings kit and its models.

val TextDim = grayTextColor
val SectionText = primaryTextColor
val AccentColor = accentColor
val ChipSurface = transparentColor

typealias ButtonKind = ButtonVariant

@Composable
fun AppButton(text: String, kind: ButtonKind = ButtonKind.PLAIN, small: Boolean = false, onClick: () -> Unit) =
    SelectableButton(text, variant = kind, compact = small, onClick = onClick)

@Composable
fun InputField(
    label: String?,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholder: String,
    maxLength: Int,
    imeAction: ImeAction,
    singleLine: Boolean,
    onImeAction: () -> Unit,
) = TextInputField(label, value, onValueChange, modifier, placeholder, maxLength = maxLength, maxLines = if (singleLine) 1 else 3, imeAction = imeAction, onSubmit = onImeAction)

@Composable
fun AppSwitch(checked: Boolean, label: String, inRow: Boolean, onToggle: () -> Unit) = ToggleSwitch(checked, label, compact = inRow, onChange = onToggle)

/** When the lists were last synced, "[ago]"; nothing before the first sync. */
@Composable
fun SyncNote(ago: String?) {
    if (ago != null) CaptionText(stringResource(R.string.d_me_synced, ago))
}

/** How long ago something was, [elapsed] ms before now. */
@Composable
fun agoText(elapsed: Long): String = Clock.now().let { resolveText(BrowseHelper.timeAgo(it - elapsed, it)) }

// The layout spec under the Me screen's names.
val ScreenSpec.compact: Boolean get() = isCompact
val ScreenSpec.posterWidth: Dp get() = cardWidth
val ScreenSpec.gap: Dp get() = cardSpacing

// The palette's look and its icon colour.
val AppColors.mode: ThemeMode
    @Composable get() {
        @Suppress("UNCHECKED_CAST")
        val look = (AppTheme.LocalPalette.real as ProvidableCompositionLocal<Palette>).current.look
        return if (look == Look.ROOM) ThemeMode.ROOM else ThemeMode.NIGHT
    }
val AppColors.iconTint: Color get() = textMuted

// The Me screen's holder: the friends model and the scroll position.
val ConnectionState.model: FriendsViewModel get() = friends
val ConnectionState.scroll: ScrollState get() = cache.state

// The library screen's holder: its model and the grid's state.
val RoomState.grid: LazyGridState get() = listState

/** A saved title's name, as the library's cards show it. */
val SavedItem.name: String get() = displayName

// A title in progress, as the continue-watching rail shows it.
val RecentProgress.name: String get() = title?.item?.name ?: progress.id
val RecentProgress.poster: String? get() = title?.item?.poster
val RecentProgress.subtitle: String get() = progress.season?.let { "S$it E${progress.episode}" } ?: ""
val RecentProgress.progressShare: Float? get() = null

// The session as the Me and library screens use it.
val ResultHandler.models: Models get() = Models.of(this)
val ResultHandler.profile: Profile get() = user

fun ResultHandler.openProfileEditor() = navigator.push(ProfilesRoute)

/** Back to the profile picker, as back at home does. */
fun ResultHandler.switchProfile() = gate?.advance()

fun ResultHandler.open(entry: RecentProgress) = navigator.open(TitleRoute(entry.progress.type, entry.progress.id))

/** The compiled name of a search result's status: [caption] in the composer it is handed. */
object SocialLabels {
    fun StatusBadge(text: String, composer: u0.e0_2, changed: Int) = app.entry.draw(composer) { caption(text) }
}

/** A search result's "Add friend" (kind 1): sends [profile] a friend request. */
class ProfileClickAction(private val vm: FriendsViewModel, private val profile: PublicProfile, private val kind: Int) : j9.a_2 {
    override fun invoke(): Any? = vm.addFriend(profile)
}
