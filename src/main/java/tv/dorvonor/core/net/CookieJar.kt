package tv.dorvonor.core.net

/** The session cookies' texts: a cookie as the Cookie header joins it, and as a header line. */
object CookieJar {
    @JvmStatic fun entryToString(entry: Map.Entry<*, *>) = "${entry.key}=${entry.value}"

    @JvmStatic fun entryToHeader(entry: Map.Entry<*, *>) = "${entry.key}: ${entry.value}"
}
