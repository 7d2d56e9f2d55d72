/*
 * Serves a password reset model as one of four callbacks chosen by index: 0 marks the reset done,
 * 1 reports a failure, and 2 and 3 store the new and repeated password.
 */
package app.browse

import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.Msg
import tv.dorvonor.mobile.R

class ResetPasswordCallback(val model: PasswordResetModel, val index: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (index) {
            0 -> {
                model.step.value = ResetStep.DONE
                model.password.value = ""
                model.repeatPassword.value = ""
            }
            1 -> {
                val err = obj as Throwable
                val rule = model.rule
                val isApi = err is ApiError
                // An ApiError with code reset-invalid shows the expired message, invalid-password
                // builds its message from the body's problem field and the model's rule, and any
                // other error uses the general message.
                val msg = if (!isApi) {
                    ErrorMessages.errorMessage(err)
                } else {
                    val apiErr = err as ApiError
                    val code = apiErr.code
                    if (code == "reset-invalid") {
                        Msg(R.string.pkga_reset_expired)
                    } else if (code == "invalid-password") {
                        ErrorMessages.passwordMessage(apiErr.body?.opt("problem"), rule)
                    } else {
                        ErrorMessages.errorMessage(err)
                    }
                }
                model.setMessage(msg)
                // Only reset-invalid moves the step to EXPIRED; every other failure leaves the
                // step as it was.
                if (isApi && (err as ApiError).code == "reset-invalid") {
                    model.step.value = ResetStep.EXPIRED
                }
                // Both password fields are cleared on failure as on success, so the user retypes
                // them.
                model.password.value = ""
                model.repeatPassword.value = ""
            }
            2 -> model.password.value = obj as String
            else -> model.repeatPassword.value = obj as String
        }
    }
}
