// Stands for androidx.compose.ui.graphics.RectangleShape under the name app.graphics.Shapes.rectangle.
package app.graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField val rectangle: Shape = RectangleShape
}
