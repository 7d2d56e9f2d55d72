package gate

import app.gate.DeviceLinkGate
import app.gate.SessionControl
import tv.dorvonor.core.net.Session

/** Hands a card's resulting session to the gate (kinds 9, sign-up, and 10, e-mail confirmation): the card's step closes and the session picks the screen. */
class GateCallback(private val y: DeviceLinkGate, private val kind: Int) : (Session) -> Unit {
    override fun invoke(session: Session) {
        SessionControl.setSession(y, session)
    }
}
