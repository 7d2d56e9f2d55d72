// Stands for Compose ui's Modifier.clip(shape) under the name app.clip.Clipping.
package app.clip

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Clipping {
    fun clip(modifier: Modifier, shape: Shape): k1.o_2 = o1.h_2.b(modifier, shape)
}
