package tv.dorvonor.core.room

import app.constants.ValidationPatterns
import java.net.URI
import java.net.URLDecoder
import tv.dorvonor.core.Backend

/**
 * A parsed web room link. Only `https` on an allowlisted host (or `http`
 * on one of the extra hosts) and the `/join` + `/room/<id>` paths are
 * acted on.
 */
sealed class RoomLink {
    /** A named room — join by slug, no token needed. */
    data class Join(val roomId: String) : RoomLink()

    /** An invite token, read from the URL fragment. */
    data class Invite(val token: String) : RoomLink()

    companion object {
        private val ROOM_ID = ValidationPatterns.SLUG_PATTERN
        private val TOKEN = ValidationPatterns.TOKEN_PATTERN
        /** The link host: the host of the `dorvonor.baseUrl` setting. */
        val HOSTS: Set<String> get() = setOfNotNull(Backend.linkHost())
        // Invites keep the token in the fragment: #roomInvite=<token>.
        // Trailing slashes on the path are ignored.

        /**
         * Trim, lowercase, then strip non-[a-z0-9-], collapse repeated
         * hyphens, trim hyphens and cap at 40 characters.
         */
        fun normaliseRoomId(raw: String): String? {
            val slug = raw.trim().lowercase()
                .replace(Regex("[^a-z0-9-]"), "")
                .replace(Regex("-+"), "-")
                .trim('-')
                .take(40)
            // If the 40-character cut ends on a hyphen, ROOM_ID rejects it and the result is null.
            return if (slug.isNotEmpty() && ROOM_ID.matches(slug)) slug else null
        }

        /** Pure parser — string + host allowlist only. */
        fun parse(
            scheme: String?, host: String?, path: String?, fragment: String?,
            extraHosts: Set<String> = emptySet(),
        ): RoomLink? {
            // Links over https, plus http for the extra hosts only. The host
            // allowlist still gates either way.
            if (
                !((scheme == "https") ||
                    (scheme == "http" && host != null && host in extraHosts))
            ) return null
            if (host == null || (host !in HOSTS && host !in extraHosts)) return null
            if (path == null) return null
            val route = path.trimEnd('/')

            // Invite link: the token is in the fragment, not a query string.
            if (route == "/join") {
                return inviteToken(fragment)?.let { Invite(it) }
            }

            val m = Regex("^/room/([^/]+)$").find(route)
            if (m != null) {
                // The segment is decoded before normalising, e.g. "My%20Room" becomes "My Room",
                // then "myroom".
                val slug = decode(m.groupValues[1])
                    ?.let { normaliseRoomId(it) }
                if (slug != null) return Join(slug)
            }
            return null
        }

        /**
         * Reads the `roomInvite` token from a raw fragment. The first
         * `roomInvite` entry decides: null when it is malformed or missing.
         */
        fun inviteToken(fragment: String?): String? {
            if (fragment == null) return null
            // With no '#' present, substringAfter returns the whole string, so both
            // "#roomInvite=x" and "roomInvite=x" are read.
            for (part in fragment.substringAfter("#").split('&')) {
                val index = part.indexOf('=')
                // An index above zero skips parts with no '=' or an empty key.
                if (index > 0) {
                    val key = part.substring(0, index)
                    if (key == "roomInvite") {
                        val encoded = part.substring(index + 1)
                        return decode(encoded)?.takeIf { TOKEN.matches(it) }
                    }
                }
            }
            return null
        }

        /** Convenience for a raw deep-link URL string. */
        fun parse(url: String, extraHosts: Set<String> = emptySet()): RoomLink? = try {
            val u = URI(url)
            // The raw, still-encoded path and fragment are passed on, so each value is
            // percent-decoded exactly once in decode.
            parse(u.scheme, u.host, u.rawPath, u.rawFragment, extraHosts)
        } catch (e: Exception) {
            null
        }

        /**
         * Bad escapes such as "%zz" make URLDecoder throw, which becomes null here. A '+' decodes
         * to a space, which TOKEN rejects.
         */
        private fun decode(s: String): String? =
            runCatching { URLDecoder.decode(s, "UTF-8") }.getOrNull()
    }
}
