@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stands for foundation's LazyGridState under its R8 name: k is its scroll to an item without
// animation, which the served LazyGridState does as requestScrollToItem; f(cont) its animated scroll
// to the first item; the state f its measured layout (s_2: the grid's density); y its Saver.
package d0

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class b0_2(@JvmField val real: LazyGridState) : x.z1_2 {
    @JvmField val f: State<Any?> = derivedStateOf { s_2(real.density) }

    fun k(index: Int) = real.requestScrollToItem(index)

    fun f(cont: Continuation<*>): Any? =
        suspend { real.animateScrollToItem(0) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)

    companion object {
        @JvmField val y = LazyGridState.Saver
    }
}
