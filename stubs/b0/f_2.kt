// Stands for foundation's Arrangement.Horizontal under its R8 name: a() is its spacing in dp and
// b(density, totalSize, sizes, layoutDirection, positions) its arrange, handed on to the real one.
package b0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class f_2(@JvmField val real: Arrangement.Horizontal) {
    fun a(): Float = real.spacing.value

    fun b(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, positions: IntArray) =
        with(real) { density.arrange(totalSize, sizes, layoutDirection, positions) }
}
