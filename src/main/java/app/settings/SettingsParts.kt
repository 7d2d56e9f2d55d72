package app.settings

import animation.transition.DispatchLambda
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import widgets.AppText
import theme.textStyle
import theme.ColorConstants
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.browse.Message
import app.browse.SettingsState
import app.browse.removeDevice
import app.ui.signOutNow
import app.ui.deleteAccountNow
import app.ui.typeHandle
import model.Clock
import kotlinx.coroutines.launch
import navigation.EntryNavigator
import theme.ScreenSpec
import theme.ThemeMode
import tv.dorvonor.core.net.Device
import tv.dorvonor.core.net.PlayerOptions
import tv.dorvonor.mobile.R
import java.text.DateFormat
import java.util.Date
import routes.PlansRoute
import app.gate.ActionHandler

// The settings screen's pieces that SettingsScreens.kt names, over the settings kit of UiComponentsKt.kt.

val HighlightColor = primaryTextColor
val ChipBackgroundColor = transparentColor
val ChipBorderColor = dimColor
val MutedTextColor = grayTextColor

/** Button styles, matched by position: plain, filled light, red outline, red filled. */
enum class ButtonVariant { PLAIN, PRIMARY, DANGER, STRONG_DANGER }

typealias ButtonTone = ButtonVariant

@Composable
fun SettingsTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    isPassword: Boolean = false,
    maxLength: Int = 40,
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Done,
    onSubmit: () -> Unit = {},
) = TextInputField(label, value, onValueChange, password = isPassword, maxLength = maxLength, enabled = enabled, imeAction = imeAction, onSubmit = onSubmit)

@Composable
fun SettingsCheckbox(checked: Boolean, label: String, enabled: Boolean, onToggle: () -> Unit) = CheckboxRow(checked, label, enabled, onToggle)

@Composable
fun SettingsButton(text: String, tone: ButtonTone = ButtonTone.PLAIN, enabled: Boolean = true, compact: Boolean = false, onClick: () -> Unit) =
    SelectableButton(text, variant = tone, enabled = enabled, compact = compact, onClick = onClick)

@Composable
fun FormMessage(error: Message?) = ErrorPanel(error)

/** The entry's state of the settings route: its model, built as the animation group's kind 15 does, and its scroll. */
class SettingsEntry(navigator: EntryNavigator, context: Context) {
    private val holder = DispatchLambda(15, navigator.app, context).invoke() as StateHolder
    val viewModel: SettingsState = holder.settings
    val scrollState = holder.cache.state
}

@Composable
fun SettingsBackBar(onBack: () -> Unit) = Row { SettingsButton(stringResource(R.string.d_set_back), compact = true, onClick = onBack) }

fun accountSummary(account: String): String = account

@Composable
fun StatusLine(text: String?, modifier: Modifier) = CaptionText(text?.let { stringResource(R.string.d_set_signed_in_as, it) }, modifier)

@Composable
fun SectionDivider(modifier: Modifier) = Spacer(modifier.fillMaxWidth().height(1.dp).background(Color(0x12FFFFFF)))

@Composable
fun appVersionName(): String = getAppVersion()

/** The devices with the limit caption and the removals left, each one a [DeviceRow] (SettingsScreenLambda's kind 0). */
@Composable
fun DevicesContent(viewModel: SettingsState) {
    val list = viewModel.devices
    val value = viewModel.devicesError
    // A loaded list wins over an error, and the error shows only while no list
    // exists. With neither, the loading caption appears.
    if (list != null) {
        // The limit sentence and its trailing space are added only when limit is
        // non-null. The limit goes through toInt() so the placeholder gets a whole
        // number; the hint always follows.
        CaptionText((list.limit?.let { stringResource(R.string.dorvonor_ui_set_devices_limit, it.toInt().toString()) + " " } ?: "") + stringResource(R.string.dorvonor_ui_set_devices_hint))
        // Exempt allowances, or a missing allowance, produce no removal caption at
        // all.
        list.allowance?.takeUnless { it.exempt }?.let { allowance ->
            CaptionText(if (allowance.remaining > 0) {
                // The count is passed twice: once to pick the plural form and once
                // as the format argument.
                pluralStringResource(R.plurals.d_set_removals_left, allowance.remaining, allowance.remaining)
            } else {
                // retryAt is read as epoch milliseconds. Style 2 is
                // DateFormat.MEDIUM in the device locale. Without retryAt the
                // undated limit text is used.
                allowance.retryAt?.let { stringResource(R.string.d_set_removal_limit_at, DateFormat.getDateInstance(2).format(Date(it))) } ?: stringResource(R.string.d_set_removal_limit)
            }, color = if (allowance.remaining <= 0) Color(ColorConstants.paletteColor16.toULong()) else primaryTextColor)
        }
        Column(modifier = Modifier.padding(bottom = 12.dp)) {
            // Only the first device gets true for the position flag.
            list.devices.forEachIndexed { position, device ->
                DeviceRow(viewModel, device, position == 0)
            }
        }
    } else if (value != null) {
        ErrorPanel(value)
    } else {
        CaptionText(stringResource(R.string.d_set_devices_loading))
    }
    // The rename result and device error render after every branch above, so they
    // show whether or not the list has loaded.
    viewModel.renameResult?.let {
        CaptionText(resolveText(it.words), color = primaryTextColor)
    }
    ErrorPanel(viewModel.deviceError)
}

/** One device's name and dates, with rename, and remove (asked first) unless it is this device: [DeviceRowContent]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.DeviceDetails(device: Device, now: Long, layout: ScreenSpec, viewModel: SettingsState) {
    DeviceRowContent(device, now, layout, viewModel).a(this, u0.e0_2.of(currentComposer), 1)
}

fun SettingsState.dismissDevicePrompt() { pendingDeviceId = null }

fun SettingsState.cancelDeviceEdit() { editingDeviceId = null; deviceError = null }

fun SettingsState.closeDeleteAccount() { deleteAccountOpen = false; deleteError = null }

fun SettingsState.toggleDeleteUnderstood() { deleteUnderstood = !deleteUnderstood }

/** The marketing card: its toggle against the server, the essential note and the error (SettingsScreenLambda's kind 1). */
@Composable
fun NotificationsContent(viewModel: SettingsState) {
    val s = stringResource(R.string.d_set_marketing)
    // The string is resolved in this composition and captured, so the card's
    // content lambda only draws it, with the toggle.
    ContentCard(true) { MarketingRow(s, viewModel) }
    CaptionText(stringResource(R.string.d_set_essential))
    ErrorPanel(viewModel.marketingError)
}

/** The marketing row: [label] and its toggle, busy while saving (ComposeLambda2's kind 11). */
@Composable
fun RowScope.MarketingRow(label: String, viewModel: SettingsState) {
    TitleWithSubtitle(label, null, Modifier.weight(1f))
    ToggleSwitch(viewModel.marketing == true, label, enabled = viewModel.marketing != null && !viewModel.marketingSaving) {
        app.ui.toggleMarketing(viewModel)
    }
}

/** The brand theme's chips, Auto, Night and Room, the chosen one kept through ThemeResolver (SettingsScreenLambda's other kinds). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AppearanceContent(viewModel: SettingsState) {
    val s = stringResource(R.string.dorvonor_set_brand)
    val style = textStyle(fontSize = 14.sp, color = primaryTextColor, lineHeight = 1.3.em)
    AppText(s, style, Modifier.padding(bottom = 6.dp))
    FlowRow(
        modifier = Modifier.padding(top = 2.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) { BrandChips(viewModel) }
    CaptionText(stringResource(R.string.dorvonor_set_brand_hint))
}

/** The chips of [AppearanceContent] (SettingsScreenLambda's kind 2). */
@Composable
fun BrandChips(viewModel: SettingsState) {
    // The options render in this fixed order. Selection compares the stored setting with
    // each mode.
    listOf(ThemeMode.AUTO to R.string.dorvonor_set_brand_auto, ThemeMode.NIGHT to R.string.dorvonor_set_brand_night, ThemeMode.ROOM to R.string.dorvonor_set_brand_room).forEach { pair ->
        val s = stringResource(pair.second)
        val selected = viewModel.storedSetting == pair.first
        SettingsChip(s, selected, pair.first) { DispatchLambda(16, viewModel, pair.first).invoke() }
    }
}

/** Subtitle size with its preview, and the audio and subtitle offsets, kept for the player (PlayerOptionsLambda's other kinds). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PlaybackContent(viewModel: SettingsState, options: PlayerOptions.Values) {
    val s = stringResource(R.string.dorvonor_ui_set_subtitle_size)
    val style = textStyle(fontSize = 14.sp, color = primaryTextColor, lineHeight = 1.3.em)
    AppText(s, style, Modifier.padding(bottom = 6.dp))
    FlowRow(
        modifier = Modifier.padding(top = 2.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) { SubtitleSizeChips(viewModel, options) }
    SubtitleSizePreview(options.size)
    val s1 = stringResource(R.string.dorvonor_entry_player_audio_timing)
    val s2 = stringResource(R.string.dorvonor_entry_player_audio_plays)
    val audioOffsetMs = options.audioOffsetMs
    // Keyed on both view model and options, so each slider save copies the latest
    // values. Callback index 0 is audio, 1 is subtitles.
    val onAudioChange = remember(viewModel, options) {
        OffsetChangeCallback(0, viewModel, options)
    }
    TimingAdjuster(s1, s2, audioOffsetMs, onAudioChange)
    val s3 = stringResource(R.string.dorvonor_entry_player_subtitle_timing)
    val s4 = stringResource(R.string.dorvonor_entry_player_subtitles_show)
    val subtitleOffsetMs = options.subtitleOffsetMs
    val onSubtitleChange = remember(viewModel, options) {
        OffsetChangeCallback(1, viewModel, options)
    }
    TimingAdjuster(s3, s4, subtitleOffsetMs, onSubtitleChange)
}

/** The subtitle sizes' chips of [PlaybackContent] (PlayerOptionsLambda's kind 0). */
@Composable
fun SubtitleSizeChips(viewModel: SettingsState, options: PlayerOptions.Values) {
    // Unrecognised sizes, and "medium" itself, map to the medium label.
    PlayerOptions.SIZES.forEach { subSize ->
        val s = stringResource(when (subSize) {
            "xlarge" -> R.string.dorvonor_entry_set_subsize_xlarge
            "large" -> R.string.dorvonor_entry_set_subsize_large
            "small" -> R.string.dorvonor_entry_set_subsize_small
            else -> R.string.dorvonor_ui_set_subsize_medium
        })
        val selected = options.size == subSize
        // The click copies the options it was composed with, so a tap saves only the size.
        SettingsChip(s, selected) { viewModel.savePlayerOptions(options.copy(size = subSize)) }
    }
}

/** The handle (checked while typing, saved, its next-change date), the profiles row, sign out (asked first), and the delete-account row with its form. */
@Composable
fun AccountContent(viewModel: SettingsState, navigator: EntryNavigator) {
    TextInputField(stringResource(R.string.d_set_handle_now, viewModel.currentHandle ?: ""), viewModel.handleInput, { typeHandle(viewModel, it) },
        hint = viewModel.currentHandle ?: "", enabled = !viewModel.handleSaving, onSubmit = { viewModel.saveHandle() })
    CaptionText(viewModel.handleHint)
    Row(Modifier.padding(top = 10.dp)) {
        SelectableButton(stringResource(if (viewModel.handleSaving) R.string.d_set_saving else R.string.d_set_handle_save), enabled = !viewModel.handleSaving) { viewModel.saveHandle() }
    }
    val nextChange = viewModel.handleChangeAt
    // The next permitted change date is shown only while it is still ahead.
    CaptionText(
        if (nextChange != null && nextChange > Clock.now()) stringResource(R.string.d_set_handle_next, DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(nextChange)))
        else stringResource(R.string.d_set_handle_once),
        Modifier.padding(top = 10.dp),
    )
    ErrorPanel(viewModel.handleError, Modifier.padding(bottom = 8.dp))
    // The rows of the account hub (SettingsActionRow), then the sign-out confirmation it asks for.
    val hub = remember(navigator.app, viewModel) { ActionHandler(navigator.app, viewModel) }
    ContentCard(isFirst = true) { ProfilesRow(hub) }
    ContentCard {
        TitleWithSubtitle(stringResource(R.string.d_plans_row), stringResource(R.string.d_plans_row_note), Modifier.weight(1f))
        SelectableButton(stringResource(R.string.d_plans_see)) { navigator.app.navigator.push(PlansRoute) }
    }
    ContentCard { SignOutRow(hub) }
    if (viewModel.signOutOpen) {
        SelectableButton(stringResource(R.string.d_set_sign_out_confirm), variant = ButtonVariant.STRONG_DANGER, enabled = !viewModel.isBusy) {
            signOutNow(navigator.app, viewModel)
        }
    }
    ContentCard { DeleteAccountRow(viewModel) }
    if (viewModel.deleteAccountOpen) DeleteAccountForm(viewModel)
}

/** The screens the account hub opens. */
enum class HubAction { PROFILE }

/** The profiles row: the account's profiles, managed on their route (SettingsActionRow's kind 0). */
@Composable
fun RowScope.ProfilesRow(accountManager: ActionHandler) {
    TitleWithSubtitle(stringResource(R.string.d_set_profiles), null, Modifier.weight(1f))
    val s = stringResource(R.string.d_set_manage_profiles)
    SelectableButton(s) { accountManager.request(HubAction.PROFILE, false) }
}

/** The sign-out row: its note, and the button that asks first (SettingsActionRow's other kinds). */
@Composable
fun RowScope.SignOutRow(accountManager: ActionHandler) {
    TitleWithSubtitle(stringResource(R.string.d_set_sign_out), stringResource(R.string.d_set_sign_out_note), Modifier.weight(1f))
    // Label and enabled state come from the same isRunning check. While sign-out
    // runs, the button reads as in progress and cannot be tapped again.
    val s = stringResource(if (accountManager.signOut.isRunning()) R.string.d_set_signing_out else R.string.d_set_sign_out)
    val enabled = !accountManager.signOut.isRunning()
    // The tap asks for confirmation instead of signing out directly.
    SelectableButton(s, variant = ButtonVariant.DANGER, enabled = enabled) { accountManager.confirmSignOut() }
}

/** The delete-account row: its title and note, and the button that opens the form (SettingsScreenLambda's kind 3). */
@Composable
fun RowScope.DeleteAccountRow(viewModel: SettingsState) {
    // weight(1f) lets the text take the remaining row width and keeps the switch
    // at the end.
    TitleWithSubtitle(stringResource(R.string.d_set_delete_account), stringResource(R.string.d_set_delete_note), Modifier.weight(1f))
    // The delete switch is removed entirely while the view model is busy, not just
    // disabled.
    if (!viewModel.isBusy) {
        val s = stringResource(R.string.d_set_delete_account)
        // Tapping only raises the confirmation flag; deletion itself happens
        // elsewhere after confirmation.
        SelectableButton(s, variant = ButtonVariant.DANGER) { viewModel.deleteAccountOpen = true }
    }
}

/** Starts the delete with the form's fields. */
fun SettingsState.deleteAccount() {
    if (isDeleting) return
    isDeleting = true
    deleteError = null
    deleteAccountNow(this)
}

/** The footer's entries: "Questions?" with the support address, the terms and the privacy pages (FlowRowContent's kind 1). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.FooterLinks(base: TextStyle, link: TextStyle, minHeight: Dp, context: Context) {
    app.entry.FlowRowContent(base, link, minHeight.value, context, 1).invoke(this, u0.e0_2.of(currentComposer), 1)
}
