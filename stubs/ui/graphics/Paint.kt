// Stands for Compose's Brush and SolidColor (the packed colour a cursor is drawn with) under the names
// ui.graphics.Paint and SolidPaint, as plain stand-ins.
package ui.graphics

import androidx.compose.ui.graphics.Color

abstract class Paint {
    abstract val color: Color
}

class SolidPaint(val value: Long) : Paint() {
    override val color get() = Color(value.toULong())
}
