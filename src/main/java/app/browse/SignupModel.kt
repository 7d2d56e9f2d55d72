/*
 * Collects sign-up fields, checks them in a fixed order and runs the sign-up through the base
 * model's task runner. While the handle is typed, typeHandle and checkHandle share pendingCheck
 * and handleCheck: each change to the normalised handle cancels the running check and launches a
 * new one, whose answer is stored with the handle it was asked about.
 */
package app.browse

import a3.ApiHolder
import androidx.compose.runtime.mutableStateOf
import app.gate.SignedUpHandler
import t9.p1_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import t9.x_2
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.HandleCheck
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.PasswordRule
import tv.dorvonor.core.net.normaliseHandle
import tv.dorvonor.core.net.passwordProblem
import tv.dorvonor.core.net.validEmail
import tv.dorvonor.mobile.R

class SignupModel(
    val repository: ApiHolder,
    val rule: PasswordRule,
    val inviteOnly: Boolean,
    scope: x_2,
    private val onSignedOut: SignedUpHandler,
) : BaseViewModel(scope) {

    /** The running handle check, cancelled when the handle changes. */
    var pendingCheck: p1_2? = null

    val email = mutableStateOf("")
    val handle = mutableStateOf("")
    val password = mutableStateOf("")
    val repeatPassword = mutableStateOf("")
    val invite = mutableStateOf("")
    val marketingOptIn = mutableStateOf(false)

    /** The last handle check: the normalised handle and the server's answer for it. */
    val handleCheck = mutableStateOf<Pair<String, HandleCheck>?>(null)

    /**
     * busy reads isLoading from the base model rather than a stored flag.
     */
    val busy: Boolean get() = isLoading()

    /** The field the current message points at. */
    val error = mutableStateOf<SignupField?>(null)

    val warning = mutableStateOf<SignupField?>(null)

    val currentPassword: String get() = password.value

    fun submit() {
        if (isLoading()) return
        // The old message and field are cleared first. The checks then run in order: email,
        // handle, password rule, repeat, invite. The first failure sets its message and field and
        // stops.
        setMessage(null); error.value = null
        if (!validEmail(email.value)) { setMessage(Msg(R.string.pkga_signup_email)); error.value = SignupField.EMAIL; return }
        val normalised = normaliseHandle(handle.value)
        // A null from normaliseHandle means the handle is rejected; the non-null form is what
        // signUp receives.
        if (normalised == null) { setMessage(Msg(R.string.pkga_handle_format)); error.value = SignupField.HANDLE; return }
        val problem = passwordProblem(currentPassword, rule)
        if (problem != null) { setMessage(ErrorMessages.passwordMessage(problem, rule)); error.value = SignupField.PASSWORD; return }
        if (repeatPassword.value != password.value) { setMessage(Msg(R.string.pkga_password_mismatch)); error.value = SignupField.REPEAT; return }
        // The invite is required only when inviteOnly is set; a blank or whitespace-only invite
        // fails.
        if (inviteOnly && invite.value.isBlank()) { setMessage(Msg(R.string.pkga_invite_needed)); error.value = SignupField.INVITE; return }
        // onSignedOut and a SignUpErrorMapper are passed as runTask's two handlers.
        runTask({ signUp(this, normalised) }, onSignedOut, SignUpErrorMapper(this, 0))
    }

    fun typePassword(value: String) {
        password.value = value
    }

    fun typeHandle(it: String) {
        val before = normaliseHandle(handle.value)
        // The handle is cut to 40 characters before normalising, so a 45-character paste keeps
        // only its first 40.
        handle.value = it.take(40)
        val after = normaliseHandle(handle.value)
        // A changed handle cancels the running check and starts a new one.
        if (after != before) {
            pendingCheck?.cancel()
            // When the handle no longer normalises, no check is left running and handleCheck keeps
            // its last answer.
            if (after != null) {
                pendingCheck = scope.launch { checkHandle(after) }
            }
        }
    }

    /** Asks whether [normalised] is free; a failed check leaves the handle unchecked. */
    suspend fun checkHandle(normalised: String) {
        try {
            // The answer is paired with the handle it was for, so a reader can tell whether it
            // matches the current handle; the call runs on repository.dispatcher.
            handleCheck.value = normalised to withContext(repository.dispatcher) { (repository.accounts as AccountProfilesApi).checkHandle(normalised) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a check cancelled by typeHandle stops instead of being
            // swallowed; any other failure leaves handleCheck unchanged.
            throw e
        } catch (_: Exception) {
        }
    }
}
