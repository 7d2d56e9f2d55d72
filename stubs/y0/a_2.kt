@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for R8's merged static holder y0.a_2; these members are kotlin's ResultKt helpers over a raw
// result value: v0 is throwOnFailure, Q is createFailure. Its Compose members: h0/g0 = sp and b0 =
// em as packed TextUnit longs, and p = the app's text composable (text in a style, modifier, colour,
// max lines, overflow) in compiled form.
package y0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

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
}
