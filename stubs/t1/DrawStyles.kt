// Stands for Compose's DrawStyle under its R8 names: c_2 is DrawStyle, f_2.b the Fill object, g_2
// Stroke, whose b, c, d and e are its width, miter, cap and join (as 0 butt/miter, 1 round, 2
// square/bevel).
package t1

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

typealias c_2 = DrawStyle
typealias g_2 = Stroke

object f_2 {
    @JvmField val b: DrawStyle = Fill
}

val Stroke.b: Float get() = width
val Stroke.c: Float get() = miter
val Stroke.d: Int get() = when (cap) { StrokeCap.Round -> 1; StrokeCap.Square -> 2; else -> 0 }
val Stroke.e: Int get() = when (join) { StrokeJoin.Round -> 1; StrokeJoin.Bevel -> 2; else -> 0 }

/** DrawScope's drawRect under its R8 name t1.d_2: a0 fills the whole scope with a brush (its defaults). */
object d_2 {
    @JvmStatic
    fun a0(scope: k2.i0_2, brush: androidx.compose.ui.graphics.Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.real.drawRect(brush)
}
