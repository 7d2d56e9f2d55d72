/*
 * Stand-in for the backend's lists of a profile, in memory: its liked and saved titles (saving a
 * title likes it) under one revision that each change moves on; a change made against an older
 * revision is refused "stale-revision".
 */
package server

import org.json.JSONArray
import org.json.JSONObject

class Library(private val server: Server) {
    private class Lists {
        var revision = 1L
        val liked = HashSet<String>()

        /** The saved titles by "type:id", with their name and when they were saved. */
        val saved = LinkedHashMap<String, JSONObject>()
    }

    private val lists = HashMap<String, Lists>()

    private fun of(profile: String?) = lists.getOrPut(profile.orEmpty()) { Lists() }

    init {
        server.app.get("/api/lists") { ctx ->
            val l = synchronized(this) { of(ctx.queryParam("profile")) }
            ctx.answer(synchronized(this) {
                JSONObject().put("revision", l.revision).put("saved", JSONArray(l.saved.values.sortedByDescending { it.getLong("listedAt") }))
                    .put("liked", JSONArray(l.liked.map { key -> l.saved[key] ?: JSONObject().put("type", key.substringBefore(':')).put("id", key.substringAfter(':')) }))
            })
        }
        server.app.get("/api/lists/{type}/{id}") { ctx ->
            ctx.answer(synchronized(this) { entry(of(ctx.queryParam("profile")), ctx.pathParam("type") + ":" + ctx.pathParam("id")) })
        }
        server.app.put("/api/lists/{type}/{id}") { ctx ->
            val b = ctx.json()
            val type = ctx.pathParam("type")
            val id = ctx.pathParam("id")
            val key = "$type:$id"
            val answer = synchronized(this) {
                val l = of(ctx.queryParam("profile"))
                if (b.optLong("expectedRevision") != l.revision) return@synchronized null
                if (b.optBoolean("saved")) {
                    l.liked += key
                    val name = server.catalogue.data.getJSONObject("titles").optJSONObject(id)?.optString("name") ?: b.optString("name")
                    l.saved.getOrPut(key) { JSONObject().put("type", type).put("id", id).put("name", name).put("listedAt", server.accounts.now()) }
                } else {
                    l.liked -= key
                    l.saved -= key
                }
                l.revision++
                entry(l, key)
            }
            if (answer == null) ctx.fail(409, "stale-revision") else ctx.answer(answer)
        }
    }

    private fun entry(l: Lists, key: String) = JSONObject().put("saved", key in l.saved).put("liked", key in l.liked).put("revision", l.revision)
}
