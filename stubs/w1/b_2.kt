@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.graphics.painter.Painter under its R8 name: a = applyAlpha,
// b = applyColorFilter, f = intrinsicSize (packed), g = onDraw, e = draw at a packed size. It is a
// real Painter: Compose's calls hand on to these.
package w1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

abstract class b_2 : Painter() {
    open fun a(alpha: Float): Boolean = false
    open fun b(filter: r1.m_2?): Boolean = false
    abstract fun f(): Long
    abstract fun g(scope: k2.i0_2)

    fun e(scope: k2.i0_2, size: Long, alpha: Float, filter: r1.m_2?) =
        with(scope.real) { draw(Size(size), alpha, filter?.real) }

    override fun applyAlpha(alpha: Float): Boolean = a(alpha)
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean = b(colorFilter?.let { r1.m_2(it) })
    override val intrinsicSize: Size get() = Size(f())
    override fun DrawScope.onDraw() = g(k2.i0_2(this))
}
