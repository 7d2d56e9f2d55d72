// Stands for androidx.compose.ui.input.key under its R8 name: d_2.e is Modifier.onKeyEvent, handing
// on to the real one; c is a native event's type (2 KeyDown, 1 KeyUp) and a the Key of a native key
// code (the code itself, see b_2).
package c2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import k1.ModifierOf
import k1.o_2

object d_2 {
    @JvmStatic
    fun e(modifier: Modifier, onKeyEvent: Function1<*, *>): o_2 =
        ModifierOf.of(modifier.onKeyEvent { compose.Calls.invoke(onKeyEvent, it) as Boolean })

    @JvmStatic
    fun c(event: java.awt.event.KeyEvent): Int = when (event.id) {
        java.awt.event.KeyEvent.KEY_PRESSED -> 2
        java.awt.event.KeyEvent.KEY_RELEASED -> 1
        else -> 0
    }

    @JvmStatic
    fun a(keyCode: Int): Int = keyCode
}
