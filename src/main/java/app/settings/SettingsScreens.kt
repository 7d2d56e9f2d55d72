/*
 * Builds the settings screen in Jetpack Compose together with its sections and the small controls
 * they share. SettingsScreen gets one SettingsModel from the navigation entry store and passes it
 * down to the devices, notifications, appearance, playback and account sections in that order.
 * Each section wraps its content in SettingsSection. The controls read fields straight from the
 * model and write user input back through its properties or methods. While a request runs, busy
 * flags on the model (isDeleting, deviceBusy) disable the matching inputs and back handlers.
 */
@file:JvmName("SettingsScreens")

package app.settings

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import insets.bottomInset
import model.Clock
import model.SettingsModel
import navigation.LocalNavigator
import theme.AppColors
import theme.LocalLayoutSpec
import theme.LocalPalette
import theme.TextStyles
import theme.ThemeMode
import tv.dorvonor.core.net.Device
import tv.dorvonor.core.net.PlayerOptions
import tv.dorvonor.mobile.R
import widgets.AppText
import ui.focusableClick
import java.util.Locale
import kotlin.math.abs

@Composable
fun AccountSection(viewModel: SettingsModel, modifier: Modifier) {
    // The navigator is read here so the account content gets it as a plain argument rather than
    // reading the composition local itself.
    val navigator = LocalNavigator.current
    SettingsSection(stringResource(R.string.dorvonor_ui_set_account), "account", modifier) {
        AccountContent(viewModel, navigator)
    }
}

@Composable
fun AppearanceSection(viewModel: SettingsModel, modifier: Modifier) {
    SettingsSection(stringResource(R.string.dorvonor_ui_set_appearance), "appearance", modifier) {
        AppearanceContent(viewModel)
    }
}

@Composable
fun SettingsChip(
    text: String,
    selected: Boolean,
    mode: ThemeMode? = null,
    onClick: () -> Unit,
) {
    // Compact layouts use a 44 dp minimum height and wider layouts use 48 dp, so the chip keeps a
    // comfortable touch target at either size.
    val minHeight = if (!LocalLayoutSpec.current.isCompact) 48.dp else 44.dp
    // The selected state flips both colours: fill and border become HighlightColor and the label
    // turns dark. An unselected chip shows the highlight colour only in its text. The selected
    // semantics together with Role.RadioButton let accessibility services read a group of chips as
    // one choice with a single selected option.
    Row(
        modifier = Modifier
            .heightIn(min = minHeight)
            .clip(CircleShape)
            .background(if (selected) HighlightColor else ChipBackgroundColor)
            .border(1.dp, if (selected) HighlightColor else ChipBorderColor, CircleShape)
            .semantics { this.selected = selected }
            .focusableClick(label = text, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the night and room modes carry a colour swatch.
        if (mode == ThemeMode.NIGHT || mode == ThemeMode.ROOM) {
            ThemeModeSwatch(mode)
        }
        AppText(
            text = text,
            style = TextStyles.style(
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                color = if (selected) Color(0xFF111111) else HighlightColor,
                lineHeight = 20.sp,
            ),
            maxLines = 1,
        )
    }
}

@Composable
fun DeleteAccountForm(viewModel: SettingsModel) {
    // Every input and both buttons are disabled while isDeleting is true. The fields therefore
    // cannot change during the request, and a second delete cannot start until the first one ends.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Password input is capped at 256 characters and the confirmation word at 20.
        // ImeAction.Next moves focus from the password to the word field.
        SettingsTextField(
            label = stringResource(R.string.d_set_password_current),
            value = viewModel.currentPassword,
            onValueChange = { viewModel.currentPassword = it },
            isPassword = true,
            maxLength = 256,
            enabled = !viewModel.isDeleting,
            imeAction = ImeAction.Next,
        )
        SettingsTextField(
            label = stringResource(R.string.d_set_delete_word),
            value = viewModel.deleteConfirmWord,
            onValueChange = { viewModel.deleteConfirmWord = it },
            maxLength = 20,
            enabled = !viewModel.isDeleting,
        )
        SettingsCheckbox(
            checked = viewModel.deleteUnderstood,
            label = stringResource(R.string.d_set_delete_understood),
            enabled = !viewModel.isDeleting,
            onToggle = { viewModel.toggleDeleteUnderstood() },
        )
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The label switches to the "deleting" string for as long as the request runs, and the
            // button stays disabled for that whole time.
            SettingsButton(
                text = stringResource(
                    if (viewModel.isDeleting) R.string.d_set_deleting else R.string.d_set_delete_forever,
                ),
                tone = ButtonTone.STRONG_DANGER,
                enabled = !viewModel.isDeleting,
                onClick = { viewModel.deleteAccount() },
            )
            SettingsButton(
                text = stringResource(R.string.d_set_cancel),
                enabled = !viewModel.isDeleting,
                onClick = { viewModel.closeDeleteAccount() },
            )
        }
        // Any deleteError from the model is shown under the buttons.
        FormMessage(viewModel.deleteError)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DeviceRow(viewModel: SettingsModel, device: Device, isFirst: Boolean) {
    val layout = LocalLayoutSpec.current
    // The time is read once per composition and passed to DeviceDetails.
    val now = Clock.now()
    // The test tag includes the device id, so tests can find each row separately.
    Column(modifier = Modifier.fillMaxWidth().testTag("d-device:" + device.id)) {
        // Divider between consecutive devices.
        if (!isFirst) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0x12FFFFFF)),
            )
        }
        // Only the row whose id matches editingDeviceId shows the rename form. Because the model
        // holds one id, at most one device is in edit mode at a time.
        if (viewModel.editingDeviceId == device.id) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Pressing the keyboard submit action and pressing Save both call renameDevice
                // with this device, so the two paths behave the same. Text changes go through
                // SettingsInputCallback built with the model and 3, not through a direct property
                // write.
                SettingsTextField(
                    label = stringResource(R.string.d_set_device_name),
                    value = viewModel.deviceNameInput,
                    onValueChange = { SettingsInputCallback(viewModel, 3).invoke(it) },
                    enabled = !viewModel.deviceBusy,
                    onSubmit = { viewModel.renameDevice(device) },
                )
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    SettingsButton(
                        text = stringResource(R.string.d_set_save),
                        tone = ButtonTone.PRIMARY,
                        enabled = !viewModel.deviceBusy,
                        onClick = { viewModel.renameDevice(device) },
                    )
                    SettingsButton(
                        text = stringResource(R.string.d_set_cancel),
                        enabled = !viewModel.deviceBusy,
                        onClick = { viewModel.cancelDeviceEdit() },
                    )
                }
            }
        } else {
            // FlowRow lets the device details wrap onto more lines on narrow screens instead of
            // being clipped. The 56 dp minimum height keeps short rows level with taller ones.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                itemVerticalAlignment = Alignment.CenterVertically,
            ) {
                DeviceDetails(device, now, layout, viewModel)
            }
        }
    }
}

@Composable
fun DevicesSection(viewModel: SettingsModel, modifier: Modifier) {
    SettingsSection(stringResource(R.string.dorvonor_ui_set_devices), "devices", modifier) {
        DevicesContent(viewModel)
    }
}

@Composable
fun ThemeModeSwatch(mode: ThemeMode) {
    // Only NIGHT gets the first fill and the red mark. Every other mode passed in gets the second
    // fill and a white mark.
    val fill = Color(if (mode == ThemeMode.NIGHT) 0xFF0B0A0B else 0xFFE71938)
    val mark = if (mode == ThemeMode.NIGHT) {
        Color(0xFFEF2034)
    } else {
        Color.White
    }
    // The end padding comes before size, so it adds an 8 dp gap next to the 18 dp circle rather
    // than shrinking it.
    Spacer(
        Modifier
            .padding(end = 8.dp)
            .size(18.dp)
            .clip(CircleShape)
            .background(fill)
            .border(1.dp, Color(0x40FFFFFF), CircleShape)
            .drawBehind { drawCircle(color = mark, radius = size.minDimension / 4f) },
    )
}

@Composable
fun NotificationsSection(viewModel: SettingsModel, modifier: Modifier) {
    SettingsSection(stringResource(R.string.dorvonor_ui_set_notifications), "notifications", modifier) {
        NotificationsContent(viewModel)
    }
}

@Composable
fun TimingAdjuster(
    label: String,
    subject: String,
    offsetMs: Long,
    onChange: (Long) -> Unit,
) {
    // The offset is shown with one decimal. For example, 1500 ms gives 1.5 s and the label "+1.5
    // s", while -200 ms gives "-0.2 s", because the minus comes from the number's own formatting.
    val seconds = offsetMs / 1000.0
    // Locale.ROOT keeps a dot as the decimal separator in the visible badge whatever the device
    // language is.
    val offsetText = (if (offsetMs > 0L) "+" else "") + "%.1f s".format(Locale.ROOT, seconds)
    // The spoken amount uses the device's first locale and the absolute value, because the
    // direction is carried by the chosen sentence. For example, under a German locale 1500 ms
    // becomes "1,5".
    val amountText = "%.1f".format(LocalConfiguration.current.locales[0], abs(seconds))
    // Zero picks the "in time" sentence. A positive offset picks "later by" and a negative one
    // picks "earlier by", each filled with the subject and the unsigned amount.
    val description = if (offsetMs == 0L) {
        stringResource(R.string.dorvonor_entry_player_timing_in_time)
    } else if (offsetMs > 0L) {
        stringResource(R.string.dorvonor_entry_player_timing_later_by, subject, amountText)
    } else {
        stringResource(R.string.dorvonor_entry_player_timing_earlier_by, subject, amountText)
    }
    // The step buttons' actions (SeekAction: 100 ms back, or forward) hand the new offset on.
    val step = app.action.Action1 { onChange(it as Long) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // A hairline divider separates each adjuster from the content above it.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0x12FFFFFF)),
        )
        AppText(
            text = label,
            style = TextStyles.style(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 1.3.em,
            ),
            modifier = Modifier.padding(top = 8.dp),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StepButton(
                "\u2212",
                stringResource(R.string.dorvonor_entry_player_timing_earlier, label),
            ) { SeekAction(step, offsetMs, 0).invoke() }
            AppText(
                text = offsetText,
                style = TextStyles.style(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp,
                ),
                modifier = Modifier.widthIn(min = 64.dp),
                textAlign = TextAlign.Center,
            )
            StepButton(
                "+",
                stringResource(R.string.dorvonor_entry_player_timing_later, label),
            ) { SeekAction(step, offsetMs, 1).invoke() }
            // The weighted spacer takes up the free width, which pushes the reset button to the
            // far end of the row.
            Spacer(Modifier.weight(1f))
            // Reset is disabled when the offset is already zero and sets it straight to 0 ms.
            SettingsButton(
                text = stringResource(R.string.dorvonor_entry_player_reset),
                enabled = offsetMs != 0L,
                compact = true,
                onClick = { onChange(0L) },
            )
        }
        AppText(
            text = description,
            style = TextStyles.style(
                fontSize = 13.sp,
                color = MutedTextColor,
                lineHeight = 1.35.em,
            ),
        )
    }
}

@Composable
fun PlaybackSection(viewModel: SettingsModel, modifier: Modifier) {
    val options: PlayerOptions.Values = viewModel.playerOptions
    SettingsSection(stringResource(R.string.dorvonor_ui_set_playback), "player", modifier) {
        PlaybackContent(viewModel, options)
    }
}

@Composable
fun SettingsScreen(
    header: @Composable (onBack: () -> Unit) -> Unit = { onBack -> SettingsBackBar(onBack) },
) {
    // Both locals resolve to the same navigator. The entry lookup below uses one name and the back
    // action and scroll-state lookup use the other.
    val navigator = LocalNavigator.current
    val entryNavigator = LocalNavigator.current
    val context: Context = LocalContext.current
    // The key is remembered, so the lookup below keeps pointing at the entry that first opened
    // this screen even if the current key changes later.
    val key = remember { entryNavigator.entries.currentKey() }
    // getOrCreate builds the SettingsEntry only when none exists for the key, and the cast assumes
    // the stored entry is a SettingsEntry.
    val viewModel = (entryNavigator.entries.getOrCreate(key) {
        SettingsEntry(entryNavigator, context)
    } as SettingsEntry).viewModel

    // Back closes an open form or prompt before leaving the screen.
    BackHandler(enabled = viewModel.deleteAccountOpen && !viewModel.isDeleting) {
        viewModel.closeDeleteAccount()
    }
    // Compose gives precedence to the most recently registered enabled handler. If several are
    // active, cancelling a device edit wins over dismissing a device prompt, and both win over
    // closing the delete form. Each handler turns off while its operation is busy, so back is then
    // handled elsewhere.
    BackHandler(enabled = viewModel.pendingDeviceId != null && !viewModel.deviceBusy) {
        viewModel.dismissDevicePrompt()
    }
    BackHandler(enabled = viewModel.editingDeviceId != null && !viewModel.deviceBusy) {
        viewModel.cancelDeviceEdit()
    }

    // This lookup uses a safe cast and may be null, unlike the cast above.
    val entry = navigator.entries.states[navigator.entries.currentKey().id] as? SettingsEntry
    val layout = LocalLayoutSpec.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalPalette.current.background)
            .testTag("d-settings"),
        contentAlignment = Alignment.TopCenter,
    ) {
        // When the current entry is a SettingsEntry, scroll position is kept in its scrollState.
        // Otherwise a remembered state starting at 0 is used.
        val scrollState = entry?.scrollState ?: remember { ScrollState(0) }
        // The column is limited to 760 dp and centred by the surrounding Box. imePadding comes
        // before the content padding, so the keyboard inset adds to the bottom padding instead of
        // replacing it.
        Column(
            modifier = Modifier
                .widthIn(max = 760.dp)
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .imePadding()
                .padding(
                    start = if (layout.isCompact) 16.dp else 32.dp,
                    top = (if (layout.isCompact) 68 else 88).dp,
                    end = if (layout.isCompact) 16.dp else 32.dp,
                    bottom = bottomInset(),
                ),
        ) {
            AppText(
                text = stringResource(R.string.dorvonor_ui_set_title),
                style = TextStyles.style(
                    fontSize = if (layout.isCompact) 26.sp else 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    lineHeight = 1.2.em,
                ),
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .semantics { heading() },
            )
            val account = viewModel.account
            // With no account loaded the status line gets null instead of a summary.
            val summary = if (account == null) null else accountSummary(account)
            StatusLine(summary, Modifier.padding(bottom = 12.dp))
            // The header receives a callback that goes back through the navigator. The default
            // header is SettingsBackBar.
            header { navigator.back() }
            // One modifier instance spaces every section by 20 dp at the bottom.
            val sectionModifier = Modifier.padding(bottom = 20.dp)
            DevicesSection(viewModel, sectionModifier)
            NotificationsSection(viewModel, sectionModifier)
            AppearanceSection(viewModel, sectionModifier)
            PlaybackSection(viewModel, sectionModifier)
            AccountSection(viewModel, sectionModifier)
            SectionDivider(Modifier.padding(top = 4.dp))
            val version = appVersionName()
            // The version line is skipped when appVersionName returns an empty string. The footer
            // below is always shown.
            if (version.isNotEmpty()) {
                AppText(
                    text = stringResource(R.string.d_set_version, version),
                    style = TextStyles.style(fontSize = 12.sp, color = AppColors.faint),
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
            VersionFooter(Modifier.padding(top = 4.dp))
        }
    }
}

@Composable
fun StepButton(symbol: String, description: String, onClick: () -> Unit) {
    // The outer 48 dp box is the touch and focus target around a 44 dp visible circle, so the hit
    // area is larger than the drawn button.
    Box(
        modifier = Modifier
            .size(48.dp)
            .semantics { contentDescription = description }
            .focusableClick(label = description, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(Color(0x1AFFFFFF)),
            contentAlignment = Alignment.Center,
        ) {
            AppText(
                text = symbol,
                style = TextStyles.style(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp,
                ),
            )
        }
    }
}

@Composable
fun SubtitleSizePreview(size: String) {
    // The size key maps to a font size in sp: "small" gives 14, "large" 21 and "xlarge" 25. Any
    // other value, including an unknown key, gets 17.
    val fontSize = when (size) {
        "small" -> 14
        "large" -> 21
        "xlarge" -> 25
        else -> 17
    }
    // The gradient panel stands in for video. The translucent dark box behind the sample text
    // shows the size against a subtitle-like background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp)
            .heightIn(min = 64.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.linearGradient(listOf(Color(0xFF2B3440), Color(0xFF151A21))))
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(Color(0x6B000000))
                .padding(vertical = 8.dp),
        ) {
            AppText(
                text = stringResource(R.string.dorvonor_ui_set_subtitle_sample),
                style = TextStyles.style(
                    fontSize = fontSize.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color.White,
                    lineHeight = 1.3.em,
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}
