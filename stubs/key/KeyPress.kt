// Stands for Compose's key event on Android (androidx.compose.ui.input.key.KeyEvent, which wraps the
// platform's) and its type as KeyEventType numbers it (KeyClass.of: 1 key up, 2 key down, 0 other).
package key

import android.view.KeyEvent

class KeyPress(@JvmField val event: KeyEvent)

object KeyClass {
    @JvmStatic
    fun of(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
