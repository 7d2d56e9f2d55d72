/*
 * Stand-in for the backend's playback part: the stream of a title or an episode (a made-up manifest
 * on this server: its duration, audio and subtitle tracks and quality tiers; Paper Comets' stream
 * fails to load) with where the profile left it, a trailer's stream by its video's key, and the
 * progress the player reports, kept per profile in Details.progress, whose feed is what the
 * profile is watching.
 */
package server

import org.json.JSONArray
import org.json.JSONObject

class Playback(server: Server) {
    /** The title whose stream fails. */
    val failing = "t-paper"

    init {
        server.app.get("/api/playback/stream/{type}/{id}") { ctx ->
            val type = ctx.pathParam("type")
            val id = ctx.pathParam("id")
            server.catalogue.data.getJSONObject("titles").optJSONObject(id)?.takeIf { it.getString("type") == type } ?: return@get ctx.fail(404, "not-found")
            val season = ctx.queryParam("season")?.toIntOrNull()
            val episode = ctx.queryParam("episode")?.toIntOrNull()
            val last = server.details.progress[ctx.queryParam("profile")].orEmpty().lastOrNull {
                it.getString("type") == type && it.getString("id") == id && it.optInt("season", -1) == (season ?: -1) && it.optInt("episode", -1) == (episode ?: -1)
            }
            val part = if (season != null && episode != null) "s${season}e$episode" else "title"
            ctx.answer(JSONObject().put("url", "${server.baseUrl}/streams/$type/$id/$part.json")
                .put("resumeMs", last?.getLong("position") ?: 0).put("finished", last?.getBoolean("finished") ?: false))
        }
        server.app.get("/api/playback/trailer/{key}") { ctx -> ctx.answer(JSONObject().put("url", "${server.baseUrl}/streams/trailer/${ctx.pathParam("key")}/title.json")) }
        // The stream's manifest: a movie runs 1:35:00, an episode 42:00, a trailer 0:30.
        server.app.get("/streams/{type}/{id}/{part}") { ctx ->
            if (ctx.pathParam("id") == failing) return@get ctx.fail(500, "stream-failed")
            ctx.answer(JSONObject().put("durationMs", when (ctx.pathParam("type")) { "movie" -> 5_700_000; "trailer" -> 30_000; else -> 2_520_000 })
                .put("audio", JSONArray(listOf("English", "Deutsch"))).put("subtitles", JSONArray(listOf("English", "Español")))
                .put("qualities", JSONArray(listOf("480p", "720p", "1080p"))))
        }
        server.app.put("/api/playback/progress") { ctx ->
            val profile = ctx.queryParam("profile") ?: return@put ctx.fail(400, "profile-required")
            val p = ctx.json()
            server.details.watched(profile, p.getString("type"), p.getString("id"), p.optInt("season").takeIf { p.has("season") },
                p.optInt("episode").takeIf { p.has("episode") }, p.getLong("position"), p.optBoolean("finished"), System.currentTimeMillis())
            ctx.answer(JSONObject().put("ok", true))
        }
    }
}
