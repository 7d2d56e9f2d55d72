/*
 * Backs the email sign-in form: submit checks the address and sends it through runTask, and on
 * success records it in sentTo, which stays set until again clears it.
 */
package app.browse

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import data.AccountRepository
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.core.R
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.validEmail

class EmailSignInViewModel(val repository: AccountRepository, scope: CoroutineScope) : BaseViewModel(scope) {

    val email: MutableState<String> = mutableStateOf("")
    val sentTo: MutableState<String?> = mutableStateOf(null)

    fun submit() {
        // Taps while a task runs are ignored so the address is not sent twice.
        if (isLoading()) return

        val address = email.value
        if (!validEmail(address)) {
            setMessage(Msg(R.string.dorvonor_signin_email))
            return
        }

        // Validation sees the raw text, but the trimmed address is what is sent and stored in
        // sentTo.
        val normalized = address.trim()
        runTask(
            { submitEmailAccount(this, normalized) },
            { sentTo.value = normalized },
            EmailSignInCallback(this, 0),
        )
    }

    /** Back to the form, to send another link (to the same address or a corrected one). */
    fun again() {
        sentTo.value = null
    }
}
