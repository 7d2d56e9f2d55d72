// Stands for androidx.compose.ui.draw's clip and shadow under the name draw.DrawModifiers; shadow's
// mask leaves clip and the shadow colours at their defaults.
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

object DrawModifiers {
    fun clip(modifier: Modifier, shape: Shape): o_2 = o1.h_2.b(modifier, shape)

    fun shadow(modifier: Modifier, elevation: Float, shape: Shape, color: Long, mask: Int): o_2 = ModifierOf.of(modifier.shadow(elevation.dp, shape))
}
