// Stands for an R8 group of tap callbacks under its R8 name; kind 1 is a text field's tap, which
// deselects at the tapped position (t0.q1_2.g).
package diagnostics

import androidx.compose.ui.geometry.Offset

class e0_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) = (target as t0.q1_2).g(position)
}
