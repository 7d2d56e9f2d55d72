package app.gate

import androidx.compose.runtime.mutableStateOf

/**
 * Holds the current gate step. Null means no step is open.
 */
class GateState(val gate: DeviceLinkGate) {
    val state = mutableStateOf<GateStep?>(null)

    fun setState(
        value: GateStep?,
    ) {
        state.value = value
    }
}
