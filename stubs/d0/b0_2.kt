// Stands for foundation's LazyGridState under its R8 name: k is its scroll to an item without
// animation, which the served LazyGridState does as requestScrollToItem.
package d0

import androidx.compose.foundation.lazy.grid.LazyGridState

class b0_2(@JvmField val real: LazyGridState) : x.z1_2 {
    fun k(index: Int) = real.requestScrollToItem(index)
}
