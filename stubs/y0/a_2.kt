@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for R8's merged static holder y0.a_2; these members are kotlin's ResultKt helpers over a raw
// result value: v0 is throwOnFailure, Q is createFailure; L is media3's checkState. Its Compose members: h0/g0 = sp and b0 =
// em as packed TextUnit longs, and p = the app's text composable (text in a style, modifier, colour,
// max lines, overflow) in compiled form, n = a ranked row's rank number (app.avatar.CountBadgeDraw), e = the app's icon, a = its labelled icon button, c = a section title's text and u0 = the app's
// Modifier.focusClickable (label, role, focus scale, enabled; mask bits 1-3 leave the last three at
// their defaults); j is lifecycle-runtime-compose's LifecycleStartEffect over an owner, its scope (l4.b_2)
// and its effects.
package y0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import widgets.focusClickable

object a_2 {
    /** LifecycleStartEffect(scope, owner) running [effects] on [scope]. */
    @JvmStatic fun j(owner: androidx.lifecycle.u_2, scope: l4.b_2, effects: j9.c_2, composer: u0.e0_2, changed: Int) = compose.drawIn(composer) {
        androidx.lifecycle.compose.LifecycleStartEffect(scope, lifecycleOwner = owner) {
            effects.invoke(scope) as androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
        }
    }

    @JvmStatic fun v0(result: Any?) = Result<Any?>(result).throwOnFailure()
    @JvmStatic fun Q(exception: Throwable): Any = createFailure(exception)
    /** media3's Assertions.checkState */
    @JvmStatic fun L(expression: Boolean) = check(expression)

    /** n.sp */
    @JvmStatic fun h0(value: Int): Long = value.sp.packedValue
    @JvmStatic fun g0(value: Double): Long = value.sp.packedValue
    /** n.em */
    @JvmStatic fun b0(value: Double): Long = value.em.packedValue

    /** Text(text, style, modifier, color, maxLines, overflow); mask bits leave arguments at their defaults. */
    @JvmStatic
    fun p(text: String, style: TextStyle?, modifier: Modifier?, color: Long, maxLines: Int, overflow: Int, composer: Composer, changed: Int, mask: Int) =
        compose.Calls.text(text, style, modifier, color, maxLines, overflow, composer, changed)

    /** A section title's text (semantics are the modifier's). */
    @JvmStatic
    fun c(text: String, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
        compose.Calls.text(text, TextStyle(fontSize = 18.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, color = androidx.compose.ui.graphics.Color.White), modifier, 0L, 0, 0, composer, changed)

    /** modifier.focusClickable(label, role, focusScale, enabled, onClick) in compiled form. */
    @JvmStatic
    fun u0(modifier: Modifier, label: String?, role: Int, scale: Float, enabled: Boolean, onClick: Function0<*>, composer: Composer, mask: Int): k1.o_2 {
        val made: @androidx.compose.runtime.Composable () -> Modifier = {
            if (mask and 4 != 0) {
                modifier.focusClickable(label, if (mask and 2 != 0) null else roles.getOrNull(role), enabled = mask and 8 != 0 || enabled) { onClick() }
            } else {
                modifier.focusClickable(label, if (mask and 2 != 0) null else roles.getOrNull(role), scale, mask and 8 != 0 || enabled) { onClick() }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return k1.ModifierOf.of((made as (Composer, Int) -> Modifier).invoke(composer, 0))
    }

    /** The app's icon (vector, size, tint as a packed colour) in compiled form. */
    @JvmStatic
    fun e(icon: ImageVector, size: Float, tint: Long, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) {
        val made: @androidx.compose.runtime.Composable () -> Unit = { widgets.AppIcon(icon, size.dp, Color(tint.toULong())) }
        @Suppress("UNCHECKED_CAST")
        (made as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The app's labelled round icon button (icon, label, modifier, size, selected, onClick) in compiled form. */
    @JvmStatic
    fun a(icon: ImageVector, label: String, modifier: Modifier?, size: Float, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, mask: Int) {
        val made: @androidx.compose.runtime.Composable () -> Unit = { app.ui.IconAction(icon, label, size, selected) { onClick() } }
        @Suppress("UNCHECKED_CAST")
        (made as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A ranked row's rank number, half of [size] tall, drawn outlined by app.avatar.CountBadgeDraw:
     * the outline white when [selected] else dimmed (or colour [color]), filled black; in compiled form.
     */
    @JvmStatic
    fun n(rank: Int, size: Float, selected: Boolean, modifier: Modifier, color: Long, composer: Composer, changed: Int) {
        val made: @androidx.compose.runtime.Composable () -> Unit = {
            val height = size * 0.5f
            val outline = androidx.compose.runtime.rememberUpdatedState(if (color != 0L) Color(color.toULong()) else if (selected) Color.White else Color(0x99FFFFFF))
            val draw = app.avatar.CountBadgeDraw(theme.NumeralMetrics(height * 0.62f, height, 1.5f), rank, Color.Black, android.graphics.Typeface.DEFAULT_BOLD, height.dp, outline)
            androidx.compose.foundation.layout.Spacer(
                modifier.size((height * 0.62f * rank.toString().length).dp, height.dp)
                    .semantics { contentDescription = rank.toString() }.drawBehind(draw),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (made as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    private val roles = Role.run { listOf(Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList) }
}
