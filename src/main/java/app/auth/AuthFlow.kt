package app.auth

import androidx.compose.runtime.MutableState
import app.gate.DeviceLinkGate
import kotlinx.coroutines.runInterruptible
import tv.dorvonor.core.R
import tv.dorvonor.core.net.Account
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.Session

/** The sign-in gate under the name the entry cards give it, with the new-device steps they offer. */
typealias AuthFlow = DeviceLinkGate

/** The notice under a step's form (the code was sent again); the gate keeps it in pendingResult. */
@Suppress("UNCHECKED_CAST")
val AuthFlow.info: MutableState<Msg?>
    get() = pendingResult as MutableState<Msg?>

/** The e-mailed code that adds this device. */
fun AuthFlow.confirmDevice(code: String) = submitCode(code)

/** Names this device as it joins the account. */
fun AuthFlow.addDevice(name: String) = renameDevice(name)

/** Sends the device code again, with a notice once it is sent. */
fun AuthFlow.resendDeviceCode() = step(Msg(R.string.dorvonor_code_resent)) { resendDeviceCode() }

/** Removes a device of the account's, at its device limit, to make room for this one. */
fun AuthFlow.removeDevice(id: String) = step { removeDevice(id) }

/** Gives up adding this device and signs out. */
fun AuthFlow.signOut() = step { signOut() }

/** Closes the step open over sign-in. */
fun AuthFlow.showSignIn() = showStep(null)

/** One request of the account's, routed like the gate's own: one at a time, and the answer picks the screen. */
private fun AuthFlow.step(notice: Msg? = null, call: Account.() -> Session) {
    info.value = null
    launchConnect(
        block = { runInterruptible(client.dispatcher) { client.dorvonor.account.call() } },
        onSuccess = {
            route(it)
            info.value = notice
        },
        onError = { setError(it) },
    )
}
