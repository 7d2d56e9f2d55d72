// Stands for an R8 group of the runtime's predicates under its R8 name; kind 2 is Recomposer.join's:
// the recomposer has shut down.
package u0

import androidx.compose.runtime.Recomposer

class q1_2(@JvmField val kind: Int, completion: Any?, @JvmField val mask: Int) : (Any?) -> Boolean {
    override fun invoke(state: Any?): Boolean = state == Recomposer.State.ShutDown
}
