package app.browse

import kotlin.math.max
import tv.dorvonor.core.R
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.PasswordRule

/** Maps a failed call or a password rule to a user-facing [Msg]. */
internal object ErrorMessages {
    /**
     * Any throwable that is not an ApiError gets the generic catalogue message.
     */
    fun errorMessage(err: Throwable): Msg = if (err !is ApiError) {
        Msg(R.string.dorvonor_catalogue_failed)
    } else {
        // Waits below 1 are raised to 1, so 0 or -5 shows 1 and 30 stays 30.
        val wait = max(1, err.retryAfterSeconds)
        when (err.code) {
            "timeout", "network" -> Msg(R.string.dorvonor_offline_retry)
            "rate-limited" -> Msg(R.string.dorvonor_wait, wait)
            "account-required" -> Msg(tv.dorvonor.mobile.R.string.pkga_signed_out)
            "password-service-busy" -> Msg(tv.dorvonor.mobile.R.string.pkga_busy_wait, wait)
            "invalid-response", "bad-response" -> Msg(tv.dorvonor.mobile.R.string.pkga_bad_answer)
            "origin-not-allowed" -> Msg(tv.dorvonor.mobile.R.string.pkga_origin)
            else -> if (err.status >= 500) {
                // Unknown codes fall back on the HTTP status, where 500 or above reads as a server
                // fault.
                Msg(tv.dorvonor.mobile.R.string.pkga_server)
            } else {
                Msg(R.string.dorvonor_catalogue_failed)
            }
        }
    }

    /** The password-rule line: too long when [kind] says so, otherwise too short. */
    fun passwordMessage(kind: Any?, rule: PasswordRule): Msg = if (kind == "password-too-long") {
        Msg(tv.dorvonor.mobile.R.string.pkga_password_long, rule.maxBytes)
    } else {
        Msg(tv.dorvonor.mobile.R.string.pkga_password_short, rule.minLength)
    }

    /** True when [b] is non-empty and [a] does not start with it. */
    fun isPasswordChange(a: String, b: String): Boolean =
        b.isNotEmpty() && (if (b.length >= a.length) a != b else !a.startsWith(b))

    /**
     * False for any throwable that is not an ApiError.
     */
    fun isAccountRequired(err: Throwable): Boolean = (err as? ApiError)?.code == "account-required"
}
