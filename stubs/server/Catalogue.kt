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
                val ids = row.getJSONArray("items")
                val items = JSONArray()
                for (j in 0 until minOf(ids.length(), perRow)) items.put(data.getJSONObject("titles").getJSONObject(ids.getString(j)))
                rows.put(JSONObject().put("id", row.getString("id")).put("title", row.getString("title")).put("ranked", row.optBoolean("ranked")).put("items", items))
            }
            ctx.answer(JSONObject().put("region", region).put("rows", rows))
        }
    }
}
