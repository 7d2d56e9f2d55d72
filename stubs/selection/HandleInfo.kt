// Stands for Compose foundation's internal selection-handle pieces: the handle info its semantics
// publish (SelectionHandleInfo under SelectionHandleInfoKey, with SelectionHandleAnchor) and
// createHandleImage, the handle's shape (a circle with its top-left quarter squared) as an image
// that the handle's drawing tints.
package selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import diagnostics.Handle
import kotlin.math.ceil

enum class SelectionHandleAnchor { Left, Middle, Right }

data class SelectionHandleInfo(val handle: Handle, val position: Offset, val anchor: SelectionHandleAnchor, val visible: Boolean)

val SelectionHandleInfoKey = SemanticsPropertyKey<SelectionHandleInfo>("SelectionHandleInfo")

fun createHandleImage(radius: Float): ImageBitmap {
    val edge = ceil(radius).toInt() * 2
    val image = ImageBitmap(edge, edge)
    CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(image), Size(edge.toFloat(), edge.toFloat())) {
        drawCircle(Color.Black, radius, Offset(radius, radius))
        drawRect(Color.Black, Offset.Zero, Size(radius, radius))
    }
    return image
}
