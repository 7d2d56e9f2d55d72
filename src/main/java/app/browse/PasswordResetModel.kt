/*
 * Checks a new password against a PasswordRule and against its repeat, then runs the reset as a
 * task on the base model, with two ResetPasswordCallback objects, kinds 0 and 1, passed as its
 * handlers.
 */
package app.browse

import a3.ApiHolder
import androidx.compose.runtime.mutableStateOf
import t9.x_2
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.PasswordRule
import tv.dorvonor.core.net.passwordProblem
import tv.dorvonor.mobile.R

// Sets a new password, checked against the password rule.
class PasswordResetModel(
    val repository: ApiHolder,
    val token: String,
    val rule: PasswordRule,
    scope: x_2,
) : BaseViewModel(scope) {

    val password = mutableStateOf("")
    val repeatPassword = mutableStateOf("")
    val step = mutableStateOf(ResetStep.FORM)
    val busy = mutableStateOf(false)

    val currentPassword: String get() = password.value

    /**
     * The rule is checked before the repeat, so a password that breaks the rule reports the rule
     * even when the two fields differ.
     */
    fun submit() {
        if (isLoading()) return
        // busy is cleared on each submit and set again only when the repeat differs, so it stays
        // true only after a mismatch.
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
        // The reset is sent with password.value and the token held by this model.
        runTask({ resetPassword(this, password.value) }, ResetPasswordCallback(this, 0), ResetPasswordCallback(this, 1))
    }
}
