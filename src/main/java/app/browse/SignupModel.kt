package app.browse

import a3.ApiHolder
import app.gate.SignedUpHandler
import t9.p1_2
import t9.x_2
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.PasswordRule
import tv.dorvonor.core.net.normaliseHandle
import tv.dorvonor.core.net.passwordProblem
import tv.dorvonor.core.net.validEmail
import tv.dorvonor.mobile.R
import flow.state.p_2

class SignupModel(
    private val api: ApiHolder,
    private val rule: PasswordRule,
    private val inviteRequired: Boolean,
    scope: x_2,
    private val onSignedOut: SignedUpHandler,
) : BaseViewModel(scope) {

    var job: p1_2? = null

    val email = p_2.u("")
    val handle = p_2.u("")
    val password = p_2.u("")
    val repeatPassword = p_2.u("")
    val inviteCode = p_2.u("")

    val busy = p_2.u(false)

    /** The field the current message points at. */
    val error = p_2.u<SignupField?>(null)

    val warning = p_2.u<SignupField?>(null)

    val currentPassword: String get() = password.value

    /**
     * Fields are checked top to bottom; the first failure sets the message, marks that field and
     * stops before anything is sent.
     */
    fun submit() {
        if (isLoading) return
        // Clears the previous message and marked field before checking again.
        setMessage(null); error.value = null
        if (!validEmail(email.value)) { setMessage(Msg(R.string.pkga_signup_email)); error.value = SignupField.EMAIL; return }
        val normalised = normaliseHandle(handle.value)
        // The normalised handle, not the typed text, is what gets submitted.
        if (normalised == null) { setMessage(Msg(R.string.pkga_handle_format)); error.value = SignupField.HANDLE; return }
        val problem = passwordProblem(currentPassword, rule)
        if (problem != null) { setMessage(ErrorMessages.passwordMessage(problem, rule)); error.value = SignupField.PASSWORD; return }
        if (repeatPassword.value != password.value) { setMessage(Msg(R.string.pkga_password_mismatch)); error.value = SignupField.REPEAT; return }
        // A blank invite code blocks signup only when invites are required.
        if (inviteRequired && inviteCode.value.isBlank()) { setMessage(Msg(R.string.pkga_invite_needed)); error.value = SignupField.INVITE; return }
        runTask(AccountActionContinuation(this, normalised, 3), onSignedOut, SignUpErrorMapper(this, 0))
    }
}
