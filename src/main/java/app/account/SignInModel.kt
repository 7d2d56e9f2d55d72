package app.account

import app.gate.DeviceLinkGate
import kotlinx.coroutines.runInterruptible
import tv.dorvonor.core.R
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.validEmail

/** The sign-in gate under the name the sign-in form gives it. */
typealias SignInModel = DeviceLinkGate

/**
 * Signs in with e-mail and password. Ignored while a request runs; the address is trimmed, and one
 * that is not an address fails at once; otherwise the session the server answers picks the screen.
 */
fun SignInModel.signIn(email: String, password: String) {
    if (isBusy()) return
    val address = email.trim()
    if (!validEmail(address)) {
        setError(Msg(R.string.dorvonor_signin_email))
        return
    }
    launchConnect(
        block = { runInterruptible(client.dispatcher) { client.dorvonor.account.signIn(address, password) } },
        onSuccess = { route(it) },
        onError = { setError(it) },
    )
}
