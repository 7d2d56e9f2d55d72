// Stands for Compose ui's BiasAlignment.Horizontal under its R8 name: a aligns a size in a space.
package k1

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.LayoutDirection

class e_2(@JvmField val bias: Float) {
    fun a(size: Int, space: Int, layoutDirection: LayoutDirection) = BiasAlignment.Horizontal(bias).align(size, space, layoutDirection)
}
