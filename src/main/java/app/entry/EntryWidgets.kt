package app.entry

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.entry2.KeyboardActionAdapter
import app.entry2.TextTransformCallback
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle
import app.browse.HandleAvailable
import app.browse.HandleBadFormat
import app.browse.HandleEmpty
import app.browse.HandleStatus
import app.browse.HandleTaken
import app.browse.HandleUnchecked
import tv.dorvonor.core.net.PasswordRule
import tv.dorvonor.core.net.passwordProblem
import tv.dorvonor.mobile.R

// The entry card's widgets in the compiled form EntryScreens calls them in (args..., composer,
// changed, and the defaults' mask where a parameter has a default: bit n set leaves parameter n at
// its default). Each draws a composable below through the composer it is handed.

private val secondaryText = Color(0xFFA6A6A8)
private val errorText = Color(0xFFFF8A80)
private val dimBorder = Color(0x2EFFFFFF)

// KeyboardType and ImeAction wrap an Int, which is each constant's hash code.
private val keyboardTypes = KeyboardType.run { listOf(Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal) }
private val imeActions = ImeAction.run { listOf(Default, None, Go, Search, Send, Previous, Next, Done) }

/** Runs [content] in the composition that [composer] is drawing. */
@Suppress("UNCHECKED_CAST")
internal fun draw(composer: u0.e0_2, content: @Composable () -> Unit) {
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/** A step's heading inside the card. */
fun EntryHeading(text: String, composer: u0.e0_2, changed: Int) = draw(composer) {
    BodyText(text, appTextStyle(20.sp, LocalAppColors.current.text, 1.3.em).copy(fontWeight = FontWeight.SemiBold), Modifier.semantics { heading() })
}

/** The card step's title. */
fun EntryTitle(text: String, composer: u0.e0_2, changed: Int) = EntryHeading(text, composer, changed)

/** A notice under a form (a code sent again), in the informing colour. */
fun EntryNotice(text: String, composer: u0.e0_2, changed: Int) = EntryBody(text, false, r1.u_2(theme.ColorConstants.Info), composer, 0, 2)

/** A paragraph; secondary text is smaller and grey; [color] overrides the colour. */
fun EntryBody(text: String, secondary: Boolean, color: r1.u_2?, composer: u0.e0_2, changed: Int, mask: Int) = draw(composer) {
    val small = mask and 2 == 0 && secondary
    val tint = color?.takeIf { mask and 4 == 0 }?.color ?: if (small) secondaryText else LocalAppColors.current.text
    BodyText(text, appTextStyle(if (small) 13.sp else 15.sp, tint, 1.45.em))
}

/** Text in a style, as Compose's Text in its compiled form. */
fun EntryText(text: String, style: androidx.compose.ui.text.TextStyle?, modifier: Modifier?, color: Long, maxLines: Int, overflow: Int, composer: u0.e0_2, changed: Int, mask: Int) =
    y0.a_2.p(text, style, modifier, if (mask and 8 != 0) 0L else color, if (mask and 16 != 0) 0 else maxLines, if (mask and 32 != 0) 0 else overflow, composer, changed, mask)

/** The error under a form; with no text the line stays, empty, so an error that appears is announced. */
fun EntryError(text: String?, composer: u0.e0_2, changed: Int) = draw(composer) {
    Box(Modifier.fillMaxWidth().semantics { liveRegion = LiveRegionMode.Polite }) {
        if (!text.isNullOrEmpty()) BodyText(text, appTextStyle(14.sp, errorText, 1.4.em))
    }
}

/** A card button: primary ones are filled with the accent colour, danger ones red; disabled ones fade. */
fun EntryButton(label: String, modifier: Modifier?, primary: Boolean, danger: Boolean, enabled: Boolean, onClick: () -> Unit, composer: u0.e0_2, changed: Int, mask: Int) =
    draw(composer) {
        val colors = LocalAppColors.current
        val filled = mask and 4 == 0 && primary
        val red = mask and 8 == 0 && danger
        val on = mask and 16 != 0 || enabled
        val shape = RoundedCornerShape(24.dp)
        Box(
            (modifier.takeIf { mask and 2 == 0 } ?: Modifier)
                .heightIn(min = 48.dp)
                .background(if (filled) colors.accent else Color.Transparent, shape)
                .border(1.dp, if (red) errorText else if (filled) colors.accent else dimBorder, shape)
                .semantics { role = Role.Button }
                .clickable(enabled = on, onClick = onClick)
                .alpha(if (on) 1f else 0.5f)
                .padding(horizontal = 20.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            BodyText(label, appTextStyle(16.sp, if (red) errorText else colors.text).copy(fontWeight = FontWeight.SemiBold))
        }
    }

/**
 * A labelled text field: [keyboardType] and [imeAction] are Compose's KeyboardType and ImeAction
 * values, [onIme] runs on the keyboard's action, and typing past [maxLength] is cut off. The text
 * is drawn with EntryScreens' inputField decoration (the placeholder while empty).
 */
fun EntryField(
    label: String, value: String, onChange: (String) -> Unit, placeholder: String, modifier: Modifier?, password: Boolean,
    keyboardType: Int, imeAction: Int, onIme: (() -> Unit)?, maxLength: Int, enabled: Boolean, composer: u0.e0_2, changed: Int, mask: Int,
) = draw(composer) {
    val isPassword = mask and 32 == 0 && password
    val colors = LocalAppColors.current
    val focused = remember { u0.p_2.u(false) }
    val action = onIme?.takeIf { mask and 256 == 0 }
    @Suppress("UNCHECKED_CAST")
    val onAction = action?.let { KeyboardActionAdapter(it, 0) as KeyboardActionScope.() -> Unit }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        BodyText(label, appTextStyle(14.sp, secondaryText, 1.3.em))
        val shape = RoundedCornerShape(10.dp)
        BasicTextField(
            value = value,
            onValueChange = TextTransformCallback(if (mask and 512 != 0) 254 else maxLength, 0, onChange as (Any?) -> Any?)::invoke,
            modifier = (modifier.takeIf { mask and 16 == 0 } ?: Modifier)
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .background(Color(0x40000000), shape)
                .border(if (focused.value == true) 2.dp else 1.dp, if (focused.value == true) colors.accent else dimBorder, shape)
                .padding(horizontal = 14.dp, vertical = 12.dp)
                .onFocusChanged { focused.value = it.isFocused }
                .semantics { contentDescription = label },
            enabled = mask and 1024 != 0 || enabled,
            textStyle = appTextStyle(16.sp, colors.text),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (mask and 64 != 0) (if (isPassword) KeyboardType.Password else KeyboardType.Text) else keyboardTypes.firstOrNull { it.hashCode() == keyboardType } ?: KeyboardType.Text,
                imeAction = if (mask and 128 != 0) ImeAction.Next else imeActions.firstOrNull { it.hashCode() == imeAction } ?: ImeAction.Default,
            ),
            keyboardActions = if (onAction == null) KeyboardActions.Default else KeyboardActions(onDone = onAction, onGo = onAction, onSend = onAction, onSearch = onAction, onNext = onAction),
            singleLine = true,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            cursorBrush = SolidColor(colors.text),
            decorationBox = { inner -> inputField(value, placeholder, focused, inner as (Any?, Any?) -> Any?, u0.e0_2.of(currentComposer), 0) },
        )
    }
}

/** A warning under a field (the passwords differ), in the error colour. */
fun EntryWarning(text: String, composer: u0.e0_2, changed: Int) = EntryError(text, composer, changed)

/** A checkbox row: the box, then its label; a tap anywhere on the row toggles it. */
fun EntryCheckbox(checked: Boolean, label: String, enabled: Boolean, onChange: (Boolean) -> Unit, composer: u0.e0_2, changed: Int) = draw(composer) {
    val colors = LocalAppColors.current
    Row(
        Modifier.fillMaxWidth().heightIn(min = 48.dp).toggleable(checked, enabled = enabled, role = Role.Checkbox, onValueChange = onChange).alpha(if (enabled) 1f else 0.5f),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(20.dp).background(if (checked) colors.accent else Color.Transparent, RoundedCornerShape(4.dp)).border(1.dp, if (checked) colors.accent else dimBorder, RoundedCornerShape(4.dp)))
        BodyText(label, appTextStyle(14.sp, colors.text, 1.4.em))
    }
}

/** The card's footer (the terms and privacy links). */
fun EntryFooter(changed: Int, composer: u0.e0_2) = android.support.v4.media.session.b_2.i(changed, composer)

/** The line under the sign-up handle: free, taken (or reserved, or held), or not a handle. */
fun HandleStatusLine(status: HandleStatus, composer: u0.e0_2, changed: Int) = draw(composer) {
    val line = when (status) {
        is HandleAvailable -> stringResource(R.string.pkga_handle_free, status.handle)
        is HandleTaken -> stringResource(
            when (status.code) {
                "reserved" -> R.string.pkga_handle_reserved
                "held" -> R.string.pkga_handle_held
                else -> R.string.pkga_handle_taken
            },
        )
        HandleBadFormat -> stringResource(R.string.pkga_handle_format)
        HandleEmpty, HandleUnchecked -> null
    }
    if (line != null) BodyText(line, appTextStyle(13.sp, if (status is HandleAvailable) secondaryText else errorText, 1.4.em))
}

/** The password rule under a new password: its length in the rule's bounds, or what is wrong. */
fun PasswordStrength(password: String, rule: PasswordRule, composer: u0.e0_2, changed: Int) = draw(composer) {
    val problem = passwordProblem(password, rule)
    val line = if (problem == "password-too-long") stringResource(R.string.pkga_password_long, rule.maxBytes) else stringResource(R.string.pkga_password_short, rule.minLength)
    BodyText(line, appTextStyle(13.sp, if (problem != null && password.isNotEmpty()) errorText else secondaryText, 1.4.em))
}

/** An icon [size] dp square, tinted [tint] (a packed colour). */
fun EntryIcon(icon: ImageVector, size: Float, tint: Long, modifier: Modifier?, composer: u0.e0_2, changed: Int, mask: Int) = draw(composer) {
    Image(icon, null, (modifier ?: Modifier).size(size.dp), colorFilter = ColorFilter.tint(Color(tint.toULong())))
}

/** The search bar's frame: a rounded box, outlined in the accent colour while [focused]. */
fun searchFrame(modifier: Modifier, focused: Boolean): Modifier = modifier.composed {
    val shape = RoundedCornerShape(12.dp)
    Modifier.background(LocalAppColors.current.surface, shape)
        .border(if (focused) 2.dp else 1.dp, if (focused) LocalAppColors.current.accent else dimBorder, shape)
        .padding(horizontal = 14.dp)
}
