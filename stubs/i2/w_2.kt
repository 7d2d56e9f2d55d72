// Stands for androidx.compose.ui.layout.LayoutCoordinates under its R8 name (n = the packed size).
package i2

import androidx.compose.ui.layout.LayoutCoordinates

class w_2(@JvmField val real: LayoutCoordinates) {
    fun n(): Long = real.size.packedValue
}
