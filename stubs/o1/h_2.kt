// Stands for androidx.compose.ui.draw's ClipKt and DrawModifierKt under its R8 name: b is Modifier.clip(shape), f drawWithContent.
package o1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import k1.ModifierOf
import k1.o_2

object h_2 {
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): o_2 = ModifierOf.of(modifier.clip(shape))

    /** drawWithContent { block(this) } */
    @JvmStatic
    fun f(modifier: Modifier, block: Function1<*, *>): o_2 = ModifierOf.of(modifier.drawWithContent { compose.Calls.invoke(block, this) })
}
