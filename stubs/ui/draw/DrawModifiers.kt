// Stands for androidx.compose.ui.draw's drawWithContent under the name ui.draw.DrawModifiers.
package ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import k1.ModifierOf
import k1.o_2

object DrawModifiers {
    /** drawWithContent { drawer(this) }: the drawer draws the content and what goes over it */
    @JvmStatic
    fun drawOver(modifier: Modifier, drawer: (Any?) -> Any?): o_2 = ModifierOf.of(modifier.drawWithContent { drawer(this) })
}
