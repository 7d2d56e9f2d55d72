package tv.dorvonor.core.net

import java.net.URLEncoder

/** A title's or episode's stream as the server names it, and where the profile left it ([finished]: watched to the end). */
data class Stream(val url: String, val resumeMs: Long, val finished: Boolean)

/** The playback calls: the stream to play and the profile's progress in it. */
class PlaybackApi(private val http: DorvonorHttp) {
    fun stream(type: String, id: String, season: Int?, episode: Int?, profileId: String): Stream {
        val qs = DorvonorHttp.query(*listOfNotNull(season?.let { "season" to "$it" }, episode?.let { "episode" to "$it" }, "profile" to profileId).toTypedArray())
        val o = obj(http.request("GET", "/api/playback/stream/$type/${URLEncoder.encode(id, "UTF-8")}$qs"))
        return Stream(v(o, "url") as? String ?: throw jfail(), o.optLong("resumeMs"), o.optBoolean("finished"))
    }

    /** The stream of the trailer whose video is [key]. */
    fun trailer(key: String): String =
        v(obj(http.request("GET", "/api/playback/trailer/${URLEncoder.encode(key, "UTF-8")}")), "url") as? String ?: throw jfail()

    /** Reports that profile [profileId] is at [positionMs] of the title (or episode), or [finished] it. */
    fun progress(profileId: String, type: String, id: String, season: Int?, episode: Int?, positionMs: Long, finished: Boolean) {
        http.request("PUT", "/api/playback/progress${DorvonorHttp.query("profile" to profileId)}", mapOf("type" to type, "id" to id,
            "season" to season, "episode" to episode, "position" to positionMs, "finished" to finished))
    }
}
