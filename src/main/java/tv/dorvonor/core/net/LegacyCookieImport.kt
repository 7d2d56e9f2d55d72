package tv.dorvonor.core.net

import java.net.HttpCookie

/** Cookies kept in the legacy cookie file (Netscape's cookies.txt lines), brought into the session. */
object LegacyCookieImport {
    /**
     * One line, "domain, subdomains flag, path, secure, expiry (epoch seconds, 0 for the session),
     * name, value" split by tabs, as a cookie still valid at [time] (ms); null for a comment, a
     * blank or short line, or an expired cookie.
     */
    @JvmStatic
    fun parseLine(time: Long, line: String): HttpCookie? {
        if (line.isBlank() || line.startsWith("#")) return null
        val f = line.split('\t')
        if (f.size < 7) return null
        val expiry = f[4].toLongOrNull() ?: return null
        if (expiry != 0L && expiry * 1000 <= time) return null
        return HttpCookie(f[5], f[6]).apply {
            domain = f[0]
            path = f[2]
            secure = f[3].equals("TRUE", ignoreCase = true)
            maxAge = if (expiry == 0L) -1 else expiry - time / 1000
        }
    }

    /** The cookies of a legacy cookie [file] still valid now, those whose domain matches [host] (all when null). */
    @JvmStatic
    fun fromLegacy(host: String?, file: String): List<HttpCookie> = file.lines().mapNotNull { parseLine(System.currentTimeMillis(), it) }
        .filter { host == null || HttpCookie.domainMatches(it.domain, host) }
}
