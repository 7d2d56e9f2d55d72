// Stands for Compose ui's FocusManager under its R8 name p1.n_2: g(direction, force) is moveFocus,
// the direction by FocusDirection's numbering, handed on to the real manager.
package p1

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class n_2(private val real: FocusManager) {
    fun g(direction: Int, force: Boolean): Boolean = real.moveFocus(
        when (direction) {
            1 -> FocusDirection.Next
            2 -> FocusDirection.Previous
            3 -> FocusDirection.Left
            4 -> FocusDirection.Right
            5 -> FocusDirection.Up
            6 -> FocusDirection.Down
            7 -> FocusDirection.Enter
            else -> FocusDirection.Exit
        },
    )
}
