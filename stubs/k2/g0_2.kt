// Stands for Compose ui's Remeasurement under its R8 name: k is forceRemeasure.
package k2

import androidx.compose.ui.layout.Remeasurement

class g0_2(@JvmField val real: Remeasurement) {
    fun k() = real.forceRemeasure()
}
