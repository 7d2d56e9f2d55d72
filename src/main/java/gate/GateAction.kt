package gate

import app.gate.DeviceLinkGate
import app.gate.SessionControl
import app.gate.Value

/** The entry cards' actions on the gate, as ViewModelAction numbers them; kind 11 opens the sign-up card. */
class GateAction(private val y: DeviceLinkGate, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> SessionControl.setState(y, Value)
        }
    }
}
