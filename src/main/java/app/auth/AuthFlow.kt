package app.auth

import androidx.compose.runtime.MutableState
import app.gate.DeviceLinkGate
import app.gate.ViewModelAction
import kotlinx.coroutines.runInterruptible
import tv.dorvonor.core.net.Account
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.Session

/** The sign-in gate under the name the entry cards give it, with the new-device steps they offer. */
typealias AuthFlow = DeviceLinkGate

/** The notice under a step's form (the code was sent again); the gate keeps it in pendingResult. */
val AuthFlow.info: MutableState<Msg?>
    get() = pendingResult

/** The e-mailed code that adds this device. */
fun AuthFlow.confirmDevice(code: String) = submitCode(code)

/** Names this device as it joins the account. */
fun AuthFlow.addDevice(name: String) = renameDevice(name)

/** Sends the device code again, with a notice once it is sent (ViewModelAction mode 14). */
fun AuthFlow.resendDeviceCode() = ViewModelAction(this, 14).invoke()

/** Removes a device of the account's, at its device limit, to make room for this one. */
fun AuthFlow.removeDevice(id: String) = step { removeDevice(id) }

/** Gives up adding this device and signs out (ViewModelAction mode 13). */
fun AuthFlow.signOut() = ViewModelAction(this, 13).invoke()

/** Closes the step open over sign-in (ViewModelAction mode 8). */
fun AuthFlow.showSignIn() = ViewModelAction(this, 8).invoke()

/** One request of the account's, routed like the gate's own: one at a time, and the answer picks the screen. */
private fun AuthFlow.step(call: Account.() -> Session) {
    info.value = null
    launchConnect(
        block = { runInterruptible(client.dispatcher) { client.dorvonor.account.call() } },
        onSuccess = { route(it) },
        onError = { setError(it) },
    )
}
