package app.gate

import tv.dorvonor.core.net.Msg

/** A gate request's failure: kind 0 shows it under the form; kind 1, the start's, also puts the status screen in its error. */
class DeviceLinkCallback(private val gate: DeviceLinkGate, private val kind: Int) : (Msg) -> Unit {
    override fun invoke(msg: Msg) {
        gate.setError(msg)
        if (kind == 1) gate.sessionState.value = ErrorState(msg.res)
    }
}
