// Stands for foundation's background and border and ui's clip under the names the older compiled
// screens give them (draw.Backgrounds, draw.Clips); colours are packed longs.
package draw

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

object Backgrounds {
    fun background(modifier: Modifier, color: Long, shape: Shape): o_2 = ModifierOf.of(modifier.background(Color(color.toULong()), shape))

    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): o_2 = ModifierOf.of(modifier.border(width.dp, Color(color.toULong()), shape))
}

object Clips {
    fun clip(modifier: Modifier, shape: Shape): o_2 = ModifierOf.of(modifier.clip(shape))
}
