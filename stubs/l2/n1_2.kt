// Stands for androidx.compose.ui.platform's CompositionLocals under their R8 holder name: `h` is
// LocalDensity.
package l2

import androidx.compose.ui.platform.LocalDensity

object n1_2 {
    @JvmField val h: u0.k2_2 = u0.k2_2.of(LocalDensity)
}
