// Stands for androidx.compose.runtime's snapshot state under its R8 names: u0.u0_2 is
// SnapshotMutableStateImpl, u0.d1_2 MutableState, u0.j2_2 State; flow.state gives the same state
// the names u0_2, d1_2, j2_2, MutableRef, BooleanState, MutableValue, ValueHolder and MutableCell.
// The value lives in a real mutableStateOf (with its mutation policy), so reads and writes are seen by the real snapshots.
package u0

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/** State */
interface j2_2 : State<Any?>, flow.state.j2_2

/** MutableState */
interface d1_2 : MutableState<Any?>, j2_2, flow.state.d1_2

/** SnapshotMutableStateImpl */
open class u0_2(value: Any?, policy: SnapshotMutationPolicy<Any?>) : d1_2, flow.state.u0_2, flow.state.MutableRef<Any?>, flow.state.BooleanState,
    flow.state.MutableValue, flow.state.ValueHolder, flow.state.MutableCell<Any?>,
    MutableState<Any?> by mutableStateOf(value, policy) {
    constructor(value: Any?) : this(value, structuralEqualityPolicy())

    override fun toString() = "MutableState(value=$value)"
}

/** A real State seen under the State names; its value is read from the real one. */
class StateView(private val real: State<Any?>) : j2_2, State<Any?> by real {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(state: State<*>): j2_2 = state as? j2_2 ?: StateView(state as State<Any?>)
    }
}

/** MutableIntState (h = intValue); flow.state.a1_2 and flow.state.IntCounter are the same state. */
interface a1_2 : MutableIntState, flow.state.a1_2 {
    fun h(): Int = intValue
}
