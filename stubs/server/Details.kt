/*
 * Stand-in for the backend's title detail part, from details.json beside this file (seasons and
 * episodes, cast, people, trailers and critics' scores of catalogue.json's titles) and, in memory,
 * each profile's watchlist and progress: a title's detail, a person with their credits, the
 * critics' score (answered pending the first times it is asked, as the real one while it fetches)
 * and the feed of what a profile is watching.
 */
package server

import org.json.JSONArray
import org.json.JSONObject

class Details(server: Server) {
    val data = JSONObject(Details::class.java.getResource("details.json")!!.readText())
    private val titles get() = data.getJSONObject("titles")
    private val watchlists = HashMap<String, MutableSet<String>>()
    private val rtAsks = HashMap<String, Int>()

    /** Progress of each profile, newest last: a test's hook (no player reports it yet). */
    val progress = HashMap<String, MutableList<JSONObject>>()

    /** A test's hook: profile [profile] watched [type] [id] (episode [season]x[episode]) to [position] at [at], or to its end. */
    fun watched(profile: String, type: String, id: String, season: Int?, episode: Int?, position: Long, finished: Boolean, at: Long) {
        progress.getOrPut(profile) { mutableListOf() }.add(JSONObject().put("type", type).put("id", id).put("season", season)
            .put("episode", episode).put("position", position).put("finished", finished).put("updatedAt", at))
    }

    private fun person(id: String) = JSONObject().put("id", id).put("name", data.getJSONObject("people").getJSONObject(id).getString("name"))

    init {
        // A title's detail: its item, seasons, cast, trailers and whether it is in the profile's watchlist.
        server.app.get("/api/catalogue/titles/{type}/{id}") { ctx ->
            val id = ctx.pathParam("id")
            val item = server.catalogue.data.getJSONObject("titles").optJSONObject(id)?.takeIf { it.getString("type") == ctx.pathParam("type") }
                ?: return@get ctx.fail(404, "not-found")
            val more = titles.optJSONObject(id) ?: JSONObject()
            val cast = JSONArray()
            val given = more.optJSONArray("cast") ?: JSONArray()
            for (i in 0 until given.length()) given.getJSONObject(i).let { c -> cast.put(JSONObject().put("person", person(c.getString("person"))).put("role", c.getString("role"))) }
            val key = ctx.pathParam("type") + ":" + id
            ctx.answer(JSONObject().put("item", item).put("seasons", more.optJSONArray("seasons") ?: JSONArray()).put("cast", cast)
                .put("trailers", more.optJSONArray("trailers") ?: JSONArray())
                .put("inWatchlist", watchlists[ctx.queryParam("profile")].orEmpty().contains(key)))
        }
        server.app.put("/api/catalogue/watchlist/{type}/{id}") { ctx ->
            val set = watchlists.getOrPut(ctx.queryParam("profile") ?: "") { mutableSetOf() }
            val key = ctx.pathParam("type") + ":" + ctx.pathParam("id")
            if (ctx.json().optBoolean("on")) set.add(key) else set.remove(key)
            ctx.answer(JSONObject().put("inWatchlist", key in set))
        }
        // A person and the titles they are in, in catalogue order.
        server.app.get("/api/catalogue/people/{id}") { ctx ->
            val id = ctx.pathParam("id")
            val p = data.getJSONObject("people").optJSONObject(id) ?: return@get ctx.fail(404, "not-found")
            val credits = JSONArray()
            val all = server.catalogue.data.getJSONObject("titles")
            for (t in all.keys()) {
                val cast = titles.optJSONObject(t)?.optJSONArray("cast") ?: continue
                if ((0 until cast.length()).any { cast.getJSONObject(it).getString("person") == id }) credits.put(all.getJSONObject(t))
            }
            ctx.answer(JSONObject().put("id", id).put("name", p.getString("name")).put("bio", p.optString("bio")).put("meta", p.optString("meta")).put("credits", credits))
        }
        // The critics' score: pending for the title's first `pending` asks, then the score; none without one.
        server.app.get("/api/catalogue/rt/{id}") { ctx ->
            val rt = titles.optJSONObject(ctx.pathParam("id"))?.optJSONObject("rt") ?: return@get ctx.answer(JSONObject().put("state", "none"))
            val asked = rtAsks.merge(ctx.pathParam("id"), 1, Int::plus)!!
            ctx.answer(if (asked <= rt.optInt("pending")) JSONObject().put("state", "pending") else JSONObject().put("state", "scores").put("score", rt.getInt("score")))
        }
        // What a profile is watching (unfinished, newest first) and the last finished of each title.
        server.app.get("/api/catalogue/feed") { ctx ->
            val all = progress[ctx.queryParam("profile")].orEmpty().sortedByDescending { it.getLong("updatedAt") }
            val latest = all.distinctBy { it.getString("type") + ":" + it.getString("id") + ":" + it.optBoolean("finished") }
            ctx.answer(JSONObject().put("inProgress", JSONArray(latest.filter { !it.getBoolean("finished") }))
                .put("lastFinished", JSONArray(latest.filter { it.getBoolean("finished") })))
        }
    }
}
