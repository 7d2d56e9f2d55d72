package tv.dorvonor.core.net

import org.json.JSONObject

/** A failed API call: the HTTP status (0 when no request was sent), the server's error code and its body. */
class ApiError(val status: Int, val code: String?, val body: JSONObject? = null) : Exception("$status ${code ?: ""}") {
    /** The wait the server asks for before a retry, 0 when it names none. */
    val retryAfterSeconds: Int get() = (body?.opt("retryAfterSeconds") as? Number)?.toInt() ?: 0
}

/**
 * The session a failed call leaves this device in when the server holds none for it any more
 * ("account-required": signed out, or the device was removed from the account): [SIGNED_OUT].
 * Any other failure gives [fallback]'s answer.
 */
inline fun Throwable.deviceMoved(fallback: () -> Session?): Session? =
    if ((this as? ApiError)?.code == "account-required") SIGNED_OUT else fallback()

/** The viewer's message for a failed catalogue call. */
fun catalogueFailure(failure: Throwable): Msg = app.browse.ErrorMessages.errorMessage(failure)

/** Whether a retry may mend [failure]: no answer, a server fault or a rate limit; a refusal stays. */
fun retriable(failure: Throwable): Boolean =
    failure !is ApiError || failure.status == 0 || failure.status == 429 || failure.status >= 500
