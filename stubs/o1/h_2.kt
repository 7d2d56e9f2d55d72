// Stands for androidx.compose.ui.draw's ClipKt under its R8 name: b is Modifier.clip(shape).
package o1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import k1.ModifierOf
import k1.o_2

object h_2 {
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): o_2 = ModifierOf.of(modifier.clip(shape))
}
