@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for Compose's draw scope as a painter's onDraw gets it, under its R8 name k2.i0_2: i is the
// canvas draw scope (d = size, packed; j.j its draw context's transform, app.state.z_2); b() draws
// the content of a content draw scope.
package k2

import androidx.compose.ui.graphics.drawscope.DrawScope

class i0_2(@JvmField val real: DrawScope) {
    @JvmField val i = Scope(real)

    fun b() = (real as androidx.compose.ui.graphics.drawscope.ContentDrawScope).drawContent()

    class Scope(private val real: DrawScope) {
        @JvmField val j = Context(real)
        fun d(): Long = real.size.packedValue
    }

    class Context(real: DrawScope) {
        @JvmField val j: Any = app.state.z_2(real.drawContext.transform)
    }
}
