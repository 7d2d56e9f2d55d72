// Stands for androidx.compose.ui.input.key under its R8 names: b_2 is a KeyEvent boxed, `a` its
// native event (here the desktop's AWT event); a_2 holds Key's equality (`a`) and the keys
// DirectionLeft (`f`) and DirectionRight (`g`) by their native key codes.
package c2

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.nativeKeyCode

class b_2(@JvmField val a: java.awt.event.KeyEvent) {
    constructor(native: Any) : this(native as java.awt.event.KeyEvent)
}

object a_2 {
    @JvmField
    val f = Key.DirectionLeft.nativeKeyCode

    @JvmField
    val g = Key.DirectionRight.nativeKeyCode

    @JvmStatic
    fun a(key: Int, other: Int): Boolean = key == other
}
