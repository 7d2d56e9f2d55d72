/*
 * Maps a failed reset request to a message on the sign-in view model, and puts an e-mail into its
 * email state.
 */
package app.browse

import errors.toMsg
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.Msg
import tv.dorvonor.mobile.R

/** Turns a failed reset request into a message on [viewModel]. */
internal fun ResetErrorCallback(viewModel: EmailSignInViewModel, err: Throwable) {
    val msg = if (err !is ApiError) {
        err.toMsg()
    } else {
        // Two codes get their own strings; any other ApiError code falls back to toMsg().
        when (err.code) {
            "reset-unavailable" -> Msg(R.string.pkga_reset_off)
            "invalid-input" -> Msg(tv.dorvonor.core.R.string.dorvonor_signin_email)
            else -> err.toMsg()
        }
    }
    viewModel.setMessage(msg)
}

internal fun ResetFormCallback(viewModel: EmailSignInViewModel, email: String) {
    viewModel.email.value = email
}
