package app.gate

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.account.NewPasswordStep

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

    /** A link the app was opened with: a password-reset link's token opens the new-password card. */
    fun send(message: LinkMessage) {
        Uri.parse(message.raw).getQueryParameter("token")?.let { setState(NewPasswordStep(it)) }
    }
}

/** A link handed to the gate's store. */
class LinkMessage(val raw: String)
