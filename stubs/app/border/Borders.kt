// Stands for foundation's Modifier.border(width dp, packed colour, shape) under the name app.border.Borders.
package app.border

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Borders {
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): k1.o_2 = v.n_2.h(modifier, width, color, shape)
}
