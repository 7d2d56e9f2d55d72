// Stands for Compose ui's LayoutNode (a Remeasurement) under its R8 name: k is forceRemeasure; O.p.L
// (its measure pass's zIndex) and w (its place order) are what its z-order comparator
// (SwitchingComparator's kind 13) reads, internal there and plain here.
package k2

import androidx.compose.ui.layout.Remeasurement

class g0_2(@JvmField val real: Remeasurement) {
    fun k() = real.forceRemeasure()

    @JvmField val O = Pass()
    @JvmField var placeOrder = 0
    fun w() = placeOrder

    class Pass {
        @JvmField val p = this
        @JvmField var L = 0f
    }
}
