// Stands for Compose text's link clip shape (a shape of a path) under its R8 name: the path's bounds.
package diagnostics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class b2_2(@JvmField val a: r1.i_2) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val bounds = android.graphics.RectF()
        a.a.computeBounds(bounds, true)
        return Outline.Rectangle(Rect(bounds.left, bounds.top, bounds.right, bounds.bottom))
    }
}
