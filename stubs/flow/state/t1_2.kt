// Stands for the runtime's Recomposer under its R8 name: u is its state flow (currentState).
package flow.state

import androidx.compose.runtime.Recomposer

class t1_2(@JvmField val real: Recomposer) {
    val u get() = real.currentState
}
