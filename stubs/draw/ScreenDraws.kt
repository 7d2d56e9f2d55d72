// Stands for foundation's background and border and ui's clip under the names the older compiled
// screens give them (draw.Backgrounds, draw.Clips); colours are packed longs.
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import k1.o_2

object Backgrounds {
    fun background(modifier: Modifier, color: Long, shape: Shape): o_2 = v.n_2.f(modifier, color, shape)

    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): o_2 = v.n_2.h(modifier, width, color, shape)
}

object Clips {
    fun clip(modifier: Modifier, shape: Shape): o_2 = o1.h_2.b(modifier, shape)
}
