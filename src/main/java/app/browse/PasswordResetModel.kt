package app.browse

import a3.ApiHolder
import t9.x_2
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.PasswordRule
import tv.dorvonor.core.net.passwordProblem
import tv.dorvonor.mobile.R
import flow.state.p_2

// Sets a new password, checked against the password rule.
class PasswordResetModel(
    private val api: ApiHolder,
    private val token: String,
    private val rule: PasswordRule,
    scope: x_2,
) : BaseViewModel(scope) {

    val password = p_2.u("")
    val repeatPassword = p_2.u("")
    val form = p_2.u(PasswordStep.FORM)
    val busy = p_2.u(false)

    val currentPassword: String get() = password.value

    /**
     * Checks the rule first, then the repeat; only the first problem is shown and nothing is sent.
     */
    fun submit() {
        // A second submit while a task runs does nothing.
        if (isLoading) return
        busy.value = false
        val problem = passwordProblem(currentPassword, rule)
        if (problem != null) {
            setMessage(ErrorMessages.passwordMessage(problem, rule))
            return
        }
        if (repeatPassword.value != password.value) {
            setMessage(Msg(R.string.pkga_password_mismatch))
            busy.value = true
            return
        }
        runTask(AccountActionContinuation(this, password.value, 2), ResetPasswordCallback(this, 0), ResetPasswordCallback(this, 1))
    }
}
