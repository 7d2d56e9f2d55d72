package common

import android.util.Log

/**
 * Failure handlers that capture nothing, by [kind]; 18 is the resend's (ModelLoadRef), whose request
 * hands its own failure on as a Result: what still lands here is only logged.
 */
class ErrorHandler(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(failure: Throwable) {
        Log.w("Dorvonor", "request failed ($kind)", failure)
    }
}
