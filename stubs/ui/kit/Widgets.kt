// Stands for an R8-merged static holder under the name ui.kit.Widgets: Compose's sp/em (packed
// TextUnit longs), Text and clickable in their compiled form, beside the app's card button, heading,
// password rule and warning, which it hands on to app.entry's EntryButton, EntryHeading,
// PasswordStrength and EntryWarning.
package ui.kit

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import k1.ModifierOf
import k1.o_2

object Widgets {
    @JvmStatic
    fun sp(value: Int): Long = y0.a_2.h0(value)

    @JvmStatic
    fun em(value: Double): Long = y0.a_2.b0(value)

    /** Text(text, style, modifier, color, maxLines, overflow) */
    @JvmStatic
    fun text(text: String, style: TextStyle?, modifier: Modifier?, color: Long, maxLines: Int, overflow: Int, composer: Composer, changed: Int, mask: Int) =
        y0.a_2.p(text, style, modifier, color, maxLines, overflow, composer, changed, mask)

    /** clickable(label, role, ..., enabled, onClick); mask bits 0..3 leave label, role and enabled at their defaults. */
    @JvmStatic
    fun clickable(modifier: Modifier, label: String?, role: Int, unused: Float, enabled: Boolean, onClick: () -> Unit, composer: Composer, mask: Int): o_2 =
        ModifierOf.of(modifier.clickable(enabled = mask and 8 != 0 || enabled, onClickLabel = if (mask and 1 != 0) null else label, onClick = onClick))

    /** The app's card button. */
    @JvmStatic
    fun button(label: String, modifier: Modifier?, primary: Boolean, danger: Boolean, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, mask: Int) =
        app.entry.EntryButton(label, modifier, primary, danger, enabled, onClick, u0.e0_2.of(composer), changed, mask)

    /** The card's heading. */
    @JvmStatic
    fun heading(text: String, composer: Composer, changed: Int) = app.entry.EntryHeading(text, u0.e0_2.of(composer), changed)

    /** The password rule under a new password. */
    @JvmStatic
    fun passwordStrength(password: String, rule: tv.dorvonor.core.net.PasswordRule, composer: Composer, changed: Int) =
        app.entry.PasswordStrength(password, rule, u0.e0_2.of(composer), changed)

    /** A warning under a field. */
    @JvmStatic
    fun errorText(text: String, composer: Composer, changed: Int) = app.entry.EntryWarning(text, u0.e0_2.of(composer), changed)
}
