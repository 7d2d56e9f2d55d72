package app.entry2

import app.gate.DeviceLinkGate
import app.gate.OpenState
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.Profile

/** A profile unlocked with its PIN: it stays unlocked (until the gate goes back to its profiles) and opens. */
class ProfileSuccessAction(private val state: DeviceLinkGate, private val p: Profile, private val profiles: List<Profile>) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        state.pendingName = p.id
        state.sessionState.value = OpenState(p, profiles)
    }
}

/** A failed unlock: the gate shows why. */
class ProfileFailureAction(private val state: DeviceLinkGate) : (Msg) -> Unit {
    override fun invoke(msg: Msg) = state.setError(msg)
}
