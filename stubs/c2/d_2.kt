// Stands for androidx.compose.ui.input.key under its R8 name: d_2.e is Modifier.onKeyEvent, handing
// on to the real one.
package c2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import k1.ModifierOf
import k1.o_2

object d_2 {
    @JvmStatic
    fun e(modifier: Modifier, onKeyEvent: Function1<*, *>): o_2 =
        ModifierOf.of(modifier.onKeyEvent { compose.Calls.invoke(onKeyEvent, it) as Boolean })
}
