/*
 * Turns a failed sign-up into a message plus the form field to flag, and otherwise copies input
 * into the signup model's fields.
 */
package app.browse

import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.Msg
import tv.dorvonor.mobile.R

/**
 * index 0 maps a failure, 1 to 4 set the text fields, and any other value casts obj to Boolean for
 * the marketing opt-in.
 */
class SignUpErrorMapper(val model: SignupModel, val index: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (index) {
            0 -> {
                val err = obj as Throwable
                val rule = model.rule
                val isApi = err is ApiError
                val msg = if (!isApi) {
                    ErrorMessages.errorMessage(err)
                } else {
                    val apiErr = err as ApiError
                    // Handle codes get their own messages first; specific stays null for every
                    // other code, which then goes to the next table.
                    val specific = when {
                        apiErr.code == "handle-taken" -> Msg(R.string.pkga_handle_taken)
                        apiErr.code == "handle-held" -> Msg(R.string.pkga_handle_held)
                        apiErr.code == "handle-bad-format" -> Msg(R.string.pkga_handle_format)
                        apiErr.code == "handle-reserved" -> Msg(R.string.pkga_handle_reserved)
                        else -> null
                    }
                    specific ?: when {
                        // The same registration-unavailable code means a wrong invite when the
                        // status is 403 and an unavailable email for any other status, so the 403
                        // branch has to come first.
                        apiErr.code == "registration-unavailable" && apiErr.status == 403 ->
                            Msg(R.string.pkga_invite_wrong)
                        apiErr.code == "registration-unavailable" ->
                            Msg(R.string.pkga_email_unavailable)
                        apiErr.code == "invalid-input" ->
                            Msg(R.string.pkga_signup_input)
                        // Both length codes pass the code itself, not a body field, to
                        // passwordMessage along with the model's rule.
                        apiErr.code == "password-too-short" || apiErr.code == "password-too-long" ->
                            ErrorMessages.passwordMessage(apiErr.code, rule)
                        apiErr.code == "device-name-invalid" ->
                            Msg(tv.dorvonor.core.R.string.dorvonor_device_name_bad)
                        else -> ErrorMessages.errorMessage(err)
                    }
                }
                model.setMessage(msg)
                // Non-API errors get an empty code, and a null code on an ApiError is folded to
                // empty too, so both end on the EMAIL field.
                val code = if (isApi) (err as ApiError).code else ""
                val errorCode = code ?: ""
                // The field follows the code's prefix, e.g. handle-reserved gives HANDLE and
                // password-too-long gives PASSWORD; registration-unavailable flags INVITE only
                // when the model is invite-only, and any other code, such as invalid-input, flags
                // EMAIL.
                val step = when {
                    errorCode.startsWith("handle-") -> SignupField.HANDLE
                    errorCode.startsWith("password-") -> SignupField.PASSWORD
                    errorCode == "registration-unavailable" && model.inviteOnly -> SignupField.INVITE
                    else -> SignupField.EMAIL
                }
                model.error.value = step
            }
            1 -> model.email.value = obj as String
            2 -> model.invite.value = obj as String
            3 -> model.handle.value = obj as String
            4 -> model.password.value = obj as String
            else -> model.marketingOptIn.value = obj as Boolean
        }
    }
}
