// Stands for androidx.compose.ui.graphics under its R8 names: r1.u_2 is a boxed Color (its
// companion holds Black b, White c, Transparent f, Unspecified g as packed longs, and b(color,
// alpha) = copy(alpha)); r1.a0_2 holds RectangleShape (b), Color(Int) (c), Color(Long) (d) and
// graphicsLayer (k), whose block gets the scope as r1.l0_2, and RectF.toComposeRect (x).
package r1

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import k1.ModifierOf
import k1.o_2

open class u_2(@JvmField val a: Long) {
    val color: Color get() = Color(a.toULong())

    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val f: Long = Color.Transparent.value.toLong()
        @JvmField val g: Long = Color.Unspecified.value.toLong()

        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

object a0_2 {
    @JvmField
    val b: Shape = RectangleShape

    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** graphicsLayer { block(this) } */
    @JvmStatic
    fun k(modifier: Modifier, block: Function1<*, *>): o_2 = ModifierOf.of(modifier.graphicsLayer { compose.Calls.invoke(block, l0_2(this)) })

    /** RectF.toComposeRect() */
    @JvmStatic
    fun x(rect: android.graphics.RectF): q1.c_2 = q1.c_2(androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom))
}

/** GraphicsLayerScope, with the setters c = alpha, m = scaleX, n = scaleY. */
class l0_2(private val real: GraphicsLayerScope) : GraphicsLayerScope by real {
    fun s(value: androidx.compose.ui.graphics.Shape) {
        shape = value
    }

    fun f(value: Boolean) {
        clip = value
    }

    fun c(value: Float) {
        alpha = value
    }

    fun m(value: Float) {
        scaleX = value
    }

    fun n(value: Float) {
        scaleY = value
    }
}

/** SolidColor(Color(color)). */
class q0_2(color: Long) {
    val brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
}

/** ColorFilter under its R8 name m_2. */
class m_2(@JvmField val real: androidx.compose.ui.graphics.ColorFilter)
