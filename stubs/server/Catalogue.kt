/*
 * Stand-in for the backend's catalogue part: a small made-up catalogue read from catalogue.json
 * beside this file (its rows and titles, a few with genres, a description and a rating; no
 * images), served under /api/catalogue/.
 */
package server

import org.json.JSONArray
import org.json.JSONObject

class Catalogue(server: Server) {
    val data = JSONObject(Catalogue::class.java.getResource("catalogue.json")!!.readText())

    /** The titles of row [id] from [from], at most [count] of them, and whether more follow. */
    fun rowItems(id: String, from: Int, count: Int): Pair<JSONArray, Boolean> {
        val given = data.getJSONArray("rows")
        val row = (0 until given.length()).map { given.getJSONObject(it) }.first { it.getString("id") == id }
        val ids = row.getJSONArray("items")
        val items = JSONArray()
        for (j in from until minOf(ids.length(), from + count)) items.put(data.getJSONObject("titles").getJSONObject(ids.getString(j)))
        return items to (from + count < ids.length())
    }

    init {
        // The home of a region (the catalogue's own when none or an unknown one is asked for): its
        // rows, each cut to its first perRow titles.
        server.app.get("/api/catalogue/home") { ctx ->
            val perRow = ctx.queryParam("perRow")?.toIntOrNull() ?: Int.MAX_VALUE
            val regions = data.getJSONArray("regions")
            val region = ctx.queryParam("region")?.takeIf { r -> (0 until regions.length()).any { regions.getString(it) == r } }
                ?: regions.getString(0)
            val rows = JSONArray()
            val given = data.getJSONArray("rows")
            for (i in 0 until given.length()) {
                val row = given.getJSONObject(i)
                val (items, more) = rowItems(row.getString("id"), 0, perRow)
                rows.put(JSONObject().put("id", row.getString("id")).put("title", row.getString("title")).put("ranked", row.optBoolean("ranked")).put("items", items).put("hasMore", more))
            }
            ctx.answer(JSONObject().put("region", region).put("rows", rows))
        }
        // Page [page] of a row, perRow titles a page: {row: {id, title, items, hasMore}}.
        server.app.get("/api/catalogue/rows/{id}") { ctx ->
            val perRow = ctx.queryParam("perRow")?.toIntOrNull() ?: 20
            val page = ctx.queryParam("page")?.toIntOrNull() ?: 0
            val id = ctx.pathParam("id")
            val given = data.getJSONArray("rows")
            val row = (0 until given.length()).map { given.getJSONObject(it) }.firstOrNull { it.getString("id") == id }
                ?: return@get ctx.fail(404, "not-found")
            val (items, more) = rowItems(id, page * perRow, perRow)
            ctx.answer(JSONObject().put("row", JSONObject().put("id", id).put("title", row.getString("title")).put("items", items).put("hasMore", more)))
        }
    }
}
