// Stands for foundation's Modifier.border(width dp, packed colour, shape) under the name app.border.Borders.
package app.border

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Borders {
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): k1.o_2 = k1.ModifierOf.of(modifier.border(width.dp, Color(color.toULong()), shape))
}
