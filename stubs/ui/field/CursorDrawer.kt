// Stands for foundation's internal cursor drawing (drawWithContent over the field) under the name
// ui.field.CursorDrawer: a 2 px caret at the selection, in the field's brush, faded by the blink.
package ui.field

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import ui.cursor.CursorState
import ui.graphics.Paint
import ui.input.FieldValue
import ui.input.OffsetMap

class CursorDrawer(
    val cursor: CursorState, val offsets: OffsetMap, val value: FieldValue, val field: FieldState, val paint: Paint, val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ContentDrawScope
        scope.drawContent()
        val layout = field.layout ?: return Unit
        val alpha = cursor.alpha.floatValue
        if (alpha == 0f) return Unit
        val offset = offsets.originalToTransformed(value.selection.start).coerceIn(0, layout.layoutInput.text.length)
        val rect = layout.getCursorRect(offset)
        val x = rect.left.coerceAtMost(scope.size.width - 1f)
        scope.drawLine(paint.color, Offset(x, rect.top), Offset(x, rect.bottom), 2f, alpha = alpha)
        return Unit
    }
}
