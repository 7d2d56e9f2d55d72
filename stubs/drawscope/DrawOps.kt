// Stands for DrawScope.drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode) in its
// compiled form: the defaults' mask leaves parameter n at its default when bit n is set.
package drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object DrawOps {
    fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        val origin = if (mask and 2 != 0) Offset.Zero else geometry.PackedOffset(topLeft)
        val box = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y)
            else Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
        scope.drawRect(brush, origin, box, if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0) Fill else style ?: Fill)
    }
}
