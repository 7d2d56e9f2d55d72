// Stands for Compose ui's pointer input under its R8 names: e2.b0_2 = PointerInputScope, e2.s0_2 =
// Density, e2.w_2 = PointerInputChange.
package e2

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density

typealias b0_2 = PointerInputScope
typealias s0_2 = Density
typealias w_2 = PointerInputChange

/** Modifier.pointerInput(key, handler) */
object n0_2 {
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier, key: Any?, handler: androidx.compose.ui.input.pointer.PointerInputEventHandler): k1.o_2 =
        k1.ModifierOf.of(modifier.pointerInput(key, handler))
}
