package gate

import app.gate.DeviceLinkGate
import app.gate.ViewModelAction

/** The entry cards' actions on the gate, as a click: ViewModelAction's mode [kind] (11 opens the sign-up card). */
class GateAction(private val y: DeviceLinkGate, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ViewModelAction(y, kind).invoke()
    }
}
