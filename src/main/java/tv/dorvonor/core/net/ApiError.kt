package tv.dorvonor.core.net

import org.json.JSONObject

/** A failed API call: the HTTP status (0 when no request was sent), the server's error code and its body. */
class ApiError(val status: Int, val code: String?, val body: JSONObject? = null) : Exception("$status ${code ?: ""}")
