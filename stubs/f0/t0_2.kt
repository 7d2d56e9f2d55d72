// Stands for foundation's lazy layout animateScrollToItem under its R8 name. The served one is
// internal to the grid's scroll, so the stand-in moves the grid to the item at once
// (requestScrollToItem) inside the scroll it is called from.
package f0

import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation

object t0_2 {
    @JvmStatic fun a(scope: d0.w_2, teleport: Int, density: Density, cont: Continuation<*>): Any? {
        scope.grid.real.requestScrollToItem(scope.index)
        return Unit
    }
}
