/*
 * Stand-in for Compose ui's renamed software keyboard: m2 is SoftwareKeyboardController, o1_2 the
 * platform's one, whose a() is hide() and b() show(); it hands on to the real controller.
 */
package l2

import androidx.compose.ui.platform.SoftwareKeyboardController

interface m2

class o1_2(private val controller: SoftwareKeyboardController) : m2 {
    fun a() = controller.hide()
    fun b() = controller.show()
}
