// Stands for foundation's Modifier.background(color, shape) under the name app.ui.Backgrounds.
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object Backgrounds {
    @JvmStatic
    fun fill(modifier: Modifier, color: Color, shape: Shape): k1.o_2 = ui.base.BaseModifiers.background(modifier, color, shape)
}
