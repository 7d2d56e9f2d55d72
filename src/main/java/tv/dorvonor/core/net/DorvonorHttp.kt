package tv.dorvonor.core.net

import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.json.JSONObject
import org.json.JSONTokener

/**
 * JSON over HTTP against the app's backend at [baseUrl], carrying the session cookie the server sets.
 * Error answers become [ApiError] with the server's `error` code.
 */
class DorvonorHttp(baseUrl: String) {
    val baseUrl = baseUrl.trimEnd('/')
    val origin: String = URI(this.baseUrl).let { "${it.scheme}://${it.authority}" }
    private val cookies = LinkedHashMap<String, String>()
    private val client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()

    /** The Cookie header for the session, null while there is none. */
    @Synchronized
    fun cookie(): String? = cookies.entries.joinToString("; ", transform = CookieJar::entryToString).ifEmpty { null }

    @Synchronized
    fun clearCookies() = cookies.clear()

    /** Sends [body] (a JSONObject, or a Map made into one) and returns the parsed answer, null when empty. */
    fun request(method: String, path: String, body: Any? = null): Any? {
        val json = when (body) {
            null -> null
            is Map<*, *> -> JSONObject(body)
            else -> body
        }
        val req = HttpRequest.newBuilder(URI(baseUrl + path)).timeout(Duration.ofSeconds(20))
            .header("Accept", "application/json").header("Origin", origin)
            .method(method, json?.let { HttpRequest.BodyPublishers.ofString(it.toString()) } ?: HttpRequest.BodyPublishers.noBody())
        json?.let { req.header("Content-Type", "application/json") }
        cookie()?.let { req.header("Cookie", it) }
        val res = client.send(req.build(), HttpResponse.BodyHandlers.ofString())
        synchronized(this) {
            for (c in res.headers().allValues("Set-Cookie")) {
                val pair = c.substringBefore(';')
                val name = pair.substringBefore('=').trim()
                val value = pair.substringAfter('=', "").trim()
                if (value.isEmpty() || c.contains("Max-Age=0", ignoreCase = true)) cookies.remove(name) else cookies[name] = value
            }
        }
        val text = res.body().orEmpty()
        val parsed = if (text.isBlank()) null else try {
            JSONTokener(text).nextValue()
        } catch (_: Exception) {
            if (res.statusCode() < 400) throw ApiError(res.statusCode(), "bad-response") else null
        }
        if (res.statusCode() >= 400) {
            val o = parsed as? JSONObject
            throw ApiError(res.statusCode(), (o?.opt("error") as? String) ?: "http-${res.statusCode()}", o)
        }
        return if (parsed == JSONObject.NULL) null else parsed
    }

    companion object {
        /** "?k=v&…" with the values URL-encoded; "" for no pairs. */
        fun query(vararg pairs: Pair<String, String>): String =
            if (pairs.isEmpty()) "" else pairs.joinToString("&", "?") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }
    }
}
