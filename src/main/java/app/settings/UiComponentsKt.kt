/*
 * Compose building blocks for the settings screens, all stateless except for the text field's
 * local focus flag. Callers own every value: toggles, checkboxes and fields report changes through
 * callbacks and are redrawn from the new value they pass back. ErrorPanel turns a Message into a
 * translated sentence through resolveText and then shows ErrorMessage, which combines the failure
 * cause, the version from getAppVersion and the UTC time into one selectable line. Colors come
 * from the top-level tokens and LocalPalette. LocalDevice picks touch-size heights and compact
 * padding, and LocalLowEnd can switch off the switch animation.
 */
@file:JvmName("UiComponentsKt")

package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import ui.actions.AlphaLayerAction
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.avatar.Icons
import app.browse.Message
import app.browse.WordsSpec
import app.ui.AppIcon
import app.ui.focusClickable
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.mobile.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import theme.ErrorColors as ColorPresets
import theme.Easings
import theme.LocalDevice
import theme.LocalLowEnd
import theme.LocalPalette
import theme.TouchSizeConstants
import theme.textStyle
import widgets.AppText

const val noneValue = 0

/**
 * Shared tokens: grayTextColor is the default for secondary text, dimColor for idle borders and
 * transparentColor for the plain button fill.
 */
val grayTextColor = Color(0xFFA6A6A8)
val accentColor = Color(0xFFD4D4D6)
// Theme tokens
val primaryTextColor = Color(0xFFF4F4F5)
val dimColor = Color(0x2EFFFFFF)
val transparentColor = Color(0x0FFFFFFF)

// One selectable diagnostic line: cause, app version and UTC time of the failure
@JvmName("ErrorMessage")
@Composable
fun ErrorMessage(f: Message, modifier: Modifier = Modifier, fontSize: TextUnit = 12.sp) {
    // Read once per composition position, because getAppVersion remembers its result without keys.
    val contextVersion = getAppVersion()

    val noAnswer = stringResource(R.string.d_err_no_answer)
    val badAnswer = stringResource(R.string.d_err_bad_answer)

    val throwableNull = f.throwable
    val ts = f.timestamp

    // Holds three parts at most: the cause, the app version and the time. They are joined with " ·
    // " below.
    val lines = ArrayList<String>()
    run {
        val apiError = throwableNull as? ApiError
        // Only a transport failure (status 0 with code "network" or "timeout") gets the no-answer
        // wording; the code picks the label, so "timeout" gives "(TimeoutError)" and "network"
        // gives "(NetworkError)".
        if (apiError != null && apiError.status == 0 && (apiError.code == "network" || apiError.code == "timeout")) {
            val cls = if (apiError.code == "timeout") "TimeoutError" else "NetworkError"
            lines += "$noAnswer ($cls)"
        } else if (apiError != null && (apiError.status == 0 || apiError.status == 200)) {
            lines += "$badAnswer ${apiError.code}${if (apiError.status != 0) " (HTTP ${apiError.status})" else ""}"
        } else if (apiError != null) {
            // Any other status uses the server's "message" field when the JSON body has one as a
            // string. For example, 404 with code "not_found" and message "gone" gives "HTTP 404
            // not_found: gone".
            val bodyMsg = apiError.body?.opt("message") as? String
            val codeStr = "HTTP ${apiError.status} ${apiError.code}"
            lines += if (bodyMsg != null) "$codeStr: $bodyMsg" else codeStr
        } else {
            // Not an ApiError, so this falls back to the exception's class name plus its message,
            // cut to 200 characters so one long message can't flood the line.
            val cls = throwableNull.javaClass.simpleName
            val msg = throwableNull.message?.take(200)
            lines += if (msg != null) "$cls: $msg" else cls
        }
    }

    // An empty version (lookup failed or versionName was null) is shown as "unknown", so this part
    // is never blank.
    val appVersion = contextVersion.ifEmpty { "unknown" }
    lines += "app $appVersion"

    // Locale.ROOT and UTC make the stamp read the same on every device, whatever its language or
    // time zone.
    val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
    // The timestamp is taken as epoch milliseconds, which is what the Date constructor expects.
    lines += "${fmt.format(Date(ts))} UTC"

    val full = lines.joinToString(" · ")

    // SelectionContainer lets users long-press and copy the diagnostic text, for example to paste
    // into a report.
    SelectionContainer(
        modifier = modifier.padding(top = 6.dp),
    ) {
        AppText(full, textStyle(fontSize = fontSize, color = grayTextColor))
    }
}

@Composable
fun ErrorPanel(message: Message?, modifier: Modifier = Modifier) {
    // A null message renders nothing at all, so callers can pass their current error state without
    // checking it first.
    if (message == null) return
    Column(
        modifier = modifier.fillMaxWidth().padding(top = 8.dp)
    ) {
        // The user-facing sentence comes first, and the technical line from ErrorMessage follows
        // underneath it.
        val text = resolveText(message.words)
        AppText(
            text,
            textStyle(fontSize = 14.sp, color = ColorPresets.errorText, lineHeight = 1.4.em),
        )

        ErrorMessage(message)
    }
}

@JvmName("CaptionText")
@Composable
fun CaptionText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = grayTextColor,
) {
    // The box keeps at least 20dp even when the text is null or empty, so a caption that appears
    // later does not push the content below it. The polite live region makes screen readers
    // announce new text without interrupting.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 20.dp)
            .semantics { liveRegion = LiveRegionMode.Polite }
    ) {
        // Null and empty are treated alike: the reserved space stays and nothing is drawn.
        if (!text.isNullOrEmpty()) {
            AppText(
                text,
                textStyle(fontSize = 14.sp, color = color, lineHeight = 1.4.em),
                textAlign = TextAlign.Start,
            )
        }
    }
}

@JvmName("BodyText")
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = grayTextColor,
) {
    // The 12dp bottom padding spaces consecutive paragraphs, so callers stack BodyText calls
    // without adding spacers.
    AppText(
        text,
        textStyle(fontSize = 14.sp, color = color, lineHeight = 1.45.em),
        modifier = modifier
            .padding(bottom = 12.dp),
    )
}

// Wrapping row of footer entries; plain entries use the base style, links the underlined one
@OptIn(ExperimentalLayoutApi::class)
@JvmName("VersionFooter")
@Composable
fun VersionFooter(
    modifier: Modifier,
    fontSize: TextUnit = 14.sp,
    minHeight: Dp = TouchSizeConstants.touchTargetSmall.dp,
) {
    // The context is handed to FooterLinks along with both styles and the minimum height; the
    // footer entries themselves come from FooterLinks.
    val context = LocalContext.current
    val baseStyle = textStyle(fontSize = fontSize, color = grayTextColor, lineHeight = 1.45.em)
    // The link style is the base style with only the color and underline changed, so size and line
    // height stay in step with the plain entries.
    val linkStyle = baseStyle.copy(color = primaryTextColor, textDecoration = TextDecoration.Underline)
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        FooterLinks(baseStyle, linkStyle, minHeight, context)
    }
}

@Composable
fun StyledText(text: String, style: TextStyle, minHeight: Dp, onClick: () -> Unit) {
    // The minimum height keeps a one-line label at touch-target size, and the text is centred
    // within it. The control is always enabled.
    Box(
        modifier = Modifier
            .heightIn(min = minHeight)
            .focusClickable(text, Role.Button, 0f, true, onClick),
        contentAlignment = Alignment.Center,
    ) {
        AppText(text, style, maxLines = 1)
    }
}

fun openUrl(context: Context, url: String) {
    // Any failure is swallowed, such as no app to handle the URI or a bad URL. The caller gets no
    // signal, and nothing opens.
    runCatching {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }
}

@Composable
fun TitleWithSubtitle(title: String, subtitle: String?, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // The title is capped at three lines; the subtitle has no cap and is left out when null or
        // empty.
        AppText(
            title,
            textStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 1.3.em),
            maxLines = 3,
        )
        if (!subtitle.isNullOrEmpty()) {
            AppText(
                subtitle,
                textStyle(fontSize = 13.sp, color = grayTextColor, lineHeight = 1.35.em),
            )
        }
    }
}

@Composable
fun SelectableButton(
    text: String,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.PLAIN,
    enabled: Boolean = true,
    tag: String? = null,
    compact: Boolean = false,
    onClick: () -> Unit,
) {
    val device = LocalDevice.current
    // The same shape feeds clip and border below, so the fill and the outline follow one pill
    // outline.
    val shape = CircleShape

    // Variants are matched by position: 1 is the filled light style, 2 and 3 the red styles (3 filled)
    val background = when (variant.ordinal) {
        1 -> primaryTextColor
        3 -> Color(0x33FF8A80)
        else -> transparentColor
    }
    val borderColor = when (variant.ordinal) {
        1 -> primaryTextColor
        2, 3 -> Color(0x80FF8A80)
        else -> dimColor
    }
    val contentColor = when (variant.ordinal) {
        1 -> Color(0xFF111111)
        2, 3 -> ColorPresets.danger
        else -> primaryTextColor
    }
    // Touch devices get touchTargetSmall and other devices the larger touchTarget, presumably
    // because focus-driven screens need bigger targets.
    val minHeight = if (device.isTouch) TouchSizeConstants.touchTargetSmall.dp else TouchSizeConstants.touchTarget.dp

    // Modifier order matters here. Clip comes before background so the fill is rounded, and
    // padding comes after focusClickable so the padded area is still clickable. When tag is set it
    // replaces the visible text as both the content description and the click label.
    Box(
        modifier = modifier
            .heightIn(min = minHeight)
            .clip(shape)
            .background(background)
            .border(1.dp, borderColor, shape)
            .semantics { if (tag != null) contentDescription = tag }
            .focusClickable(tag ?: text, Role.Button, 0f, enabled, onClick)
            .graphicsLayer(AlphaLayerAction(0.5f, enabled) as GraphicsLayerScope.() -> Unit)
            .padding(horizontal = if (compact) 14.dp else 18.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Compact buttons use 14sp text and 14dp side padding, against 15sp and 18dp otherwise.
        // The fixed 20sp line height keeps both sizes on a single line at the same height.
        AppText(
            text,
            textStyle(
                fontSize = if (compact) 14.sp else 15.sp,
                fontWeight = FontWeight.SemiBold,
                color = contentColor,
                lineHeight = 20.sp,
            ),
            maxLines = 1,
        )
    }
}

@Composable
fun CheckboxRow(checked: Boolean, label: String, enabled: Boolean, onChange: () -> Unit) {
    val palette = LocalPalette.current
    // These are the words spoken for the state. Merging descendants lets a screen reader read the
    // label and this state as one checkbox node.
    val checkedText = if (checked) "checked" else "not checked"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = TouchSizeConstants.touchTargetSmall.dp)
            .semantics(mergeDescendants = true) { stateDescription = checkedText }
            .focusClickable(label, Role.Checkbox, 0f, enabled, onChange),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Hand-drawn box instead of a Material checkbox
        Box(
            modifier = Modifier
                .size(22.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(if (checked) palette.accent else Color.Transparent)
                .border(2.dp, if (checked) palette.accent else dimColor, RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // The check mark is drawn only when checked; unchecked shows just the dimColor
            // outline.
            if (checked) {
                AppIcon(Icons.checkIcon, 16.dp, Color.White)
            }
        }
        // The label takes the remaining width after the 22dp box and the 12dp gap, so long labels
        // wrap rather than pushing the box off screen.
        AppText(
            label,
            textStyle(fontSize = 14.sp, color = accentColor, lineHeight = 1.4.em),
            modifier = Modifier.weight(1f),
        )
    }
}

@JvmName("TextInputField")
@Composable
fun TextInputField(
    label: String?,
    value: String,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = "",
    password: Boolean = false,
    maxLength: Int = 40,
    enabled: Boolean = true,
    maxLines: Int = 1,
    imeAction: ImeAction = ImeAction.Done,
    rounded: Boolean = false,
    onSubmit: () -> Unit = {},
) {
    val device = LocalDevice.current
    // Local focus state drives the border: 2dp in the palette's focus color while focused, 1dp
    // otherwise.
    var focused by remember { mutableStateOf(false) }
    val shape = if (rounded) CircleShape else RoundedCornerShape(10.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        if (label != null) {
            AppText(label, textStyle(fontSize = 14.sp, color = accentColor, lineHeight = 1.3.em))
        }
        val borderColor = if (focused) {
            LocalPalette.current.focus
        } else if (rounded) {
            Color(0xFF3A3A40)
        } else {
            dimColor
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = if (device.isTouch) TouchSizeConstants.touchTargetSmall.dp else TouchSizeConstants.touchTarget.dp)
                .clip(shape)
                .background(if (rounded) Color(0xFF161618) else Color(0x40000000))
                .border(if (focused) 2.dp else 1.dp, borderColor, shape)
                .padding(horizontal = if (rounded) 16.dp else 14.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            BasicTextField(
                value = value,
                onValueChange = { onChange(it.take(maxLength)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focused = it.isFocused }
                    .semantics { contentDescription = label ?: hint.orEmpty() },
                enabled = enabled,
                textStyle = textStyle(fontSize = if (rounded) 16.sp else 15.sp, color = primaryTextColor),
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (password) KeyboardType.Password else KeyboardType.Text,
                    imeAction = imeAction,
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onSubmit() },
                    onGo = { onSubmit() },
                    onSearch = { onSubmit() },
                ),
                singleLine = maxLines <= 1,
                maxLines = maxLines.coerceAtLeast(1),
                visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
                cursorBrush = SolidColor(primaryTextColor),
                decorationBox = { innerTextField ->
                    Box {
                        // Placeholder only while the field is empty
                        if (value.isEmpty() && !hint.isNullOrEmpty()) {
                            // With the default hint "" the placeholder never shows. innerTextField
                            // is drawn after it, so the cursor sits on top of the hint text.
                            AppText(
                                hint,
                                textStyle(fontSize = if (rounded) 16.sp else 15.sp, color = grayTextColor),
                            )
                        }
                        innerTextField()
                    }
                },
            )
        }
    }
}

// Settings row; every row but the first gets a thin divider above it
@Composable
fun ContentCard(isFirst: Boolean = false, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Drawing the divider above every row but the first gives lines only between rows, never
        // above the top one.
        if (!isFirst) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(1.dp, 1.dp)
                    .background(Color(0x12FFFFFF))
            )
        }
        // Content is placed in a RowScope with 14dp gaps and at least 56dp of height, so callers
        // can use weight on their children.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

@Composable
fun SettingsSection(title: String, id: String, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    val device = LocalDevice.current
    val shape = RoundedCornerShape(16.dp)
    // The "d-section:<id>" test tag lets UI tests find a section by its id. Padding is 20dp on
    // non-compact devices and 16dp on compact ones.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("d-section:$id")
            .clip(shape)
            .background(LocalPalette.current.surface)
            .border(1.dp, Color(0x14FFFFFF), shape)
            .padding(if (!device.isCompact) 20.dp else 16.dp),
    ) {
        // The title is marked as a heading so screen readers can jump between sections.
        AppText(
            title,
            textStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 1.25.em),
            modifier = Modifier
                .padding(bottom = 12.dp)
                .semantics { heading() },
        )
        content()
    }
}

@Composable
fun ToggleSwitch(checked: Boolean, label: String, enabled: Boolean = true, compact: Boolean = false, onChange: () -> Unit) {
    // Knob travel is 18dp for compact and 24dp otherwise. With reduced motion the tween lasts 0ms,
    // so the knob jumps straight to its end position.
    val knobOffset by animateDpAsState(
        targetValue = if (checked) (if (compact) 18.dp else 24.dp) else 0.dp,
        animationSpec = tween(if (LocalLowEnd.current.reducedMotion) 0 else 160, easing = Easings.standard),
        label = "knob",
    )
    val stateText = if (checked) "on" else "off"
    val width = if (compact) 50.dp else 56.dp
    Box(
        modifier = Modifier
            .size(width, 48.dp)
            .semantics {
                contentDescription = label
                stateDescription = stateText
            }
            .focusClickable(label, Role.Switch, 0f, enabled, onChange)
            .graphicsLayer(AlphaLayerAction(0.5f, enabled) as GraphicsLayerScope.() -> Unit),
        contentAlignment = Alignment.CenterStart,
    ) {
        if (compact) {
            // Compact geometry: the track spans 3dp to 47dp of the 50dp box. The 20dp knob starts
            // at 6dp, so at an 18dp offset it sits at 24dp to 44dp, leaving 3dp at each end.
            Box(
                modifier = Modifier
                    .padding(start = 3.dp)
                    .size(44.dp, 26.dp)
                    .clip(CircleShape)
                    .background(Color(if (checked) 0xFF2E9D80 else 0xFF3A3A3F))
            )
            Box(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .offset(x = knobOffset)
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(primaryTextColor)
            )
        } else {
            // The full track is inset 4dp on each side of the 56dp box, spanning 4dp to 52dp. The
            // knob at 6dp plus a 24dp offset ends at 50dp, 2dp inside the track.
            val track = if (checked) {
                LocalPalette.current.accent
            } else {
                Color(0x38FFFFFF)
            }
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .fillMaxWidth()
                    .heightIn(24.dp, 24.dp)
                    .clip(CircleShape)
                    .background(track)
            )
            // Shadow is applied before clip so the elevation outline is the circle; the knob is
            // drawn after the track and so sits on top of it.
            Box(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .offset(x = knobOffset)
                    .size(20.dp)
                    .shadow(3.dp, CircleShape)
                    .clip(CircleShape)
                    .background(Color.White)
            )
        }
    }
}

@Composable
fun getAppVersion(): String {
    val context = LocalContext.current
    // Remembered without keys, so the package lookup runs once per composition position. Any
    // failure, or a null versionName, becomes an empty string.
    return remember {
        val appVersion = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull()
        appVersion ?: ""
    }
}

@Composable
fun resolveText(w: WordsSpec): String {
    val res = LocalResources.current
    val args = w.args
    val id = w.res
    // A count selects the plural form of the resource
    return if (w.count != null) {
        // The count only picks the plural form, such as "one" or "other". It shows up in the text
        // only if it is also among args, which fill the format placeholders in order.
        res.getQuantityString(id, w.count, *args.toTypedArray())
    } else {
        res.getString(id, *args.toTypedArray())
    }
}

/** A switch over [modifier], on when [checked]; a tap hands the new state to [onChange]. */
@Composable
fun toggleSwitch(checked: Boolean, modifier: Modifier = Modifier, onChange: app.compose.ItemRenderer) {
    // ToggleSwitch calls back with no value, so this wrapper hands onChange the flipped state
    // !checked.
    Box(modifier) { ToggleSwitch(checked, "") { onChange.change(!checked) } }
}
