/*
 * Runs the e-mail code verification step. submitCode keeps only the typed digits and requires
 * exactly six before calling verify through runTask, with classify as the failure path. classify
 * clears the code and launches handleVerifyError. That either ends the flow with SIGNED_OUT or a
 * carried-over session, or adopts any verification block in the error body and shows a message
 * picked by error code.
 */
package app.browse

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import client.ApiHolder
import errors.toMsg
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tv.dorvonor.core.R
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.SIGNED_OUT
import tv.dorvonor.core.net.Session
import tv.dorvonor.core.net.Verification
import tv.dorvonor.core.net.parseVerificationOf

class VerificationViewModel(internal val api: ApiHolder, pending: Session.Verifying, scope: CoroutineScope, internal val onResult: (Session) -> Unit) : BaseViewModel(scope) {
    internal val code: MutableState<String> = mutableStateOf("")

    /**
     * Starts from the pending session's verification and is replaced when an error body carries a
     * newer one.
     */
    internal val verification: MutableState<Verification?> = mutableStateOf(pending.verification)

    /** Inline error for the typed code. */
    internal val codeError: MutableState<ErrorResult?> = mutableStateOf(null)


    suspend fun handleVerifyError(err: Throwable) {
        // An account-required error ends the flow signed out, without a message.
        if (ErrorMessages.isAccountRequired(err)) {
            onResult(SIGNED_OUT)
            return
        }
        if (err is ApiError && err.code == "already-verified") {
            // A failure here is swallowed by getOrNull, so the code falls through to showing the
            // already-verified message.
            val session = runCatching { withContext(api.dispatcher) { carry(api) } }.getOrNull()
            if (session != null) {
                onResult(session)
                return
            }
        }
        // A failure may carry a fresh `verification` block; adopt it.
        if (err is ApiError) {
            val envelope = err.body
            if (envelope != null) {
                val raw = envelope.opt("verification")
                if (raw != null) {
                    // A block that fails to parse is ignored and the current verification is kept.
                    runCatching { parseVerificationOf(raw) }
                        .onSuccess { verification.value = it }
                }
            }
        }
        setMessage(
            if (err !is ApiError) {
                err.toMsg()
            } else {
                when (err.code) {
                    "not-required", "already-verified" -> Msg(tv.dorvonor.mobile.R.string.pkga_already_verified)
                    "code-invalid" -> {
                        // attemptsLeft must be a Number. With 2 left, the plural string is picked
                        // for 2; without it, the generic wrong-code string is used.
                        val left = err.body?.opt("attemptsLeft") as? Number
                        if (left != null) {
                            Msg(R.plurals.dorvonor_code_wrong_left, left.toInt(), true)
                        } else {
                            Msg(R.string.dorvonor_code_wrong)
                        }
                    }
                    "code-expired" -> Msg(R.string.dorvonor_code_expired)
                    "verification-unavailable" -> Msg(tv.dorvonor.mobile.R.string.pkga_mail_off)
                    "code-locked" -> Msg(R.string.dorvonor_code_new)
                    "invalid-input" -> Msg(R.string.dorvonor_code_format)
                    else -> err.toMsg()
                }
            }
        )
    }

    internal fun submitCode() {
        if (isLoading()) {
            return
        }
        codeError.value = null
        val value = code.value
        // Non-digits are dropped first, so "123 456" passes as "123456", while "12a45" leaves 4
        // digits and fails.
        val digits = value.filter { it in '0'..'9' }
        if (digits.length != 6) {
            setMessage(Msg(R.string.dorvonor_code_format))
            return
        }
        runTask({
            verify(api, digits)
        }, SessionHandler(this, 1), ::classify)
    }

    /** A failed request: the typed code is cleared and the error is shown (or ends the flow). */
    internal fun classify(err: Throwable) {
        code.value = ""
        // handleVerifyError is a suspend function that may call carry, so it runs in a new
        // coroutine on scope.
        scope.launch { handleVerifyError(err) }
    }
}
