@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for R8's merged static holder y0.a_2; these members are kotlin's ResultKt helpers over a raw
// result value: v0 is throwOnFailure, Q is createFailure. Its Compose members: h0/g0 = sp and b0 =
// em as packed TextUnit longs, and p = the app's text composable (text in a style, modifier, colour,
// max lines, overflow) in compiled form; u0 = the app's Modifier.clickableWithScale (a labelled
// button that shrinks while pressed).
package y0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.entry.clickableWithScale

object a_2 {
    @JvmStatic fun v0(result: Any?) = Result<Any?>(result).throwOnFailure()
    @JvmStatic fun Q(exception: Throwable): Any = createFailure(exception)

    /** n.sp */
    @JvmStatic fun h0(value: Int): Long = value.sp.packedValue
    @JvmStatic fun g0(value: Double): Long = value.sp.packedValue
    /** n.em */
    @JvmStatic fun b0(value: Double): Long = value.em.packedValue

    /** Text(text, style, modifier, color, maxLines, overflow); mask bits leave arguments at their defaults. */
    @JvmStatic
    fun p(text: String, style: TextStyle?, modifier: Modifier?, color: Long, maxLines: Int, overflow: Int, composer: Composer, changed: Int, mask: Int) =
        compose.Calls.text(text, style, modifier, color, maxLines, overflow, composer, changed)

    /** modifier.clickableWithScale(label, scale, onClick); the third argument has no counterpart, and mask bit 4 leaves the scale at its default. */
    @JvmStatic
    fun u0(modifier: Modifier, label: String, role: Int, scale: Float, selected: Boolean, onClick: Function0<*>, composer: Composer, mask: Int): k1.o_2 =
        k1.ModifierOf.of(if (mask and 4 != 0) modifier.clickableWithScale(label) { onClick() } else modifier.clickableWithScale(label, scale) { onClick() })
}
