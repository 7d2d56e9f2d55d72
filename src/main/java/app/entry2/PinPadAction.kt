/*
 * Drives the profile PIN flow in two modes, chosen by which secondary constructor built it:
 * selecting a profile and pressing a PIN-pad key. Both modes share the pinText state and the
 * gate's session and error state. Selecting a profile clears the typed PIN and moves the gate to a
 * PIN or open state. Each key edits pinText until it has four characters, which are then submitted
 * and cleared.
 */
package app.entry2

import androidx.compose.runtime.MutableState
import app.gate.DeviceLinkGate
import app.gate.OpenState
import app.gate.PinState
import app.gate.ProfileActionCoroutine
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.net.validPin

class PinPadAction private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val state: DeviceLinkGate,
    private val profile: Profile?,
    private val profiles: List<Profile>,
    private val pinText: MutableState<String>,
) : () -> Unit {
    /**
     * Kind 0: the payload is the callback to run when no profile is chosen.
     */
    constructor(profile: Profile?, payload: () -> Unit, state: DeviceLinkGate, profiles: List<Profile>, pinText: MutableState<String>) : this(0, payload, state, profile, profiles, pinText)
    constructor(payload: String, state: DeviceLinkGate, profile: Profile?, profiles: List<Profile>, pinText: MutableState<String>) : this(1, payload, state, profile, profiles, pinText)

    override fun invoke() {
        when (kind) {
            // Picking a profile: ask for its PIN unless it is already the pending one
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onDone = payload as () -> Unit
                // With no profile, only the callback runs, and pinText and the gate stay
                // untouched.
                if (profile == null) {
                    onDone.invoke()
                    return
                }
                pinText.value = ""
                state.setError(null)
                state.sessionState.value =
                    if (profile.pinEnabled && state.pendingName != profile.id) PinState(profile, profiles) else OpenState(profile, profiles)
                return
            }
            // A key on the PIN pad; four digits submit the PIN
            else -> {
                val key = payload as String
                // While state.isBusy() is true, a key changes nothing.
                if (state.isBusy()) return
                // For example, "12" plus "3" gives "123", and "delete" on "" stays "".
                pinText.value =
                    if (key == "delete") pinText.value.dropLast(1)
                    else (pinText.value + key).take(4)
                if (pinText.value.length != 4) return
                val pin = pinText.value
                val p = profile!!
                // The PIN unlocks the profile for this session (the client's switchProfile).
                if (validPin(pin)) state.launchConnect(ProfileActionCoroutine(state, p, pin, 1), ProfileSuccessAction(state, p, profiles), ProfileFailureAction(state))
                // The PIN is cleared whether or not validPin accepted it, so a rejected PIN also
                // restarts the pad.
                pinText.value = ""
            }
        }
    }
}
