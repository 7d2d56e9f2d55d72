/*
 * Stand-in for the backend's catalogue part: a small made-up catalogue read from catalogue.json
 * beside this file (its rows and titles, a few with genres, a description and a rating; no
 * images), served under /api/catalogue/: the home, rows by id, titles, the catalogue of a type by
 * path with its pages ("movie.popular", "tv.genre:18"...) and search over the titles' names.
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

    /** The titles of [type] in the "popular" row's order, then the rest as catalogue.json lists them. */
    fun ofType(type: String): List<JSONObject> {
        val titles = data.getJSONObject("titles")
        val popular = data.getJSONArray("rows").getJSONObject(0).getJSONArray("items").let { a -> (0 until a.length()).map { a.getString(it) } }
        return (popular + titles.keySet().sorted()).distinct().map { titles.getJSONObject(it) }.filter { it.getString("type") == type }
    }

    /**
     * The titles of catalogue [path] (`movie.` or `tv.`, then `popular`, `top` by rating, `new` by
     * year, or `genre:<id>`), released in [year] when given; null for an unknown path.
     */
    fun catalog(path: String, year: Int?): Pair<String, List<JSONObject>>? {
        val type = when (path.substringBefore('.')) { "movie" -> "movie"; "tv" -> "series"; else -> return null }
        val all = ofType(type).filter { year == null || it.getString("releaseInfo").startsWith("$year") }
        val part = path.substringAfter('.')
        return when {
            part == "popular" -> "Popular" to all
            part == "top" -> "Top rated" to all.sortedByDescending { it.optDouble("tmdbRating", 0.0) }
            part == "new" -> "New" to all.sortedByDescending { it.getString("releaseInfo").take(4) }
            part.startsWith("genre:") -> part.substringAfter(':').toIntOrNull()?.let { g ->
                "Genre $g" to all.filter { t -> t.optJSONArray("genreIds")?.let { a -> (0 until a.length()).any { a.getInt(it) == g } } == true }
            }
            else -> null
        }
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
    
        // Page [page] of catalogue path {path}, perRow titles a page, in [year] when given, those
        // whose name holds [q] when given.
        server.app.get("/api/catalogue/browse/{path}") { ctx ->
            val perRow = ctx.queryParam("perRow")?.toIntOrNull() ?: 20
            val page = ctx.queryParam("page")?.toIntOrNull() ?: 0
            val path = ctx.pathParam("path")
            val (title, all) = catalog(path, ctx.queryParam("year")?.toIntOrNull()) ?: return@get ctx.fail(404, "not-found")
            val q = ctx.queryParam("q").orEmpty().trim()
            val titles = all.filter { it.getString("name").contains(q, ignoreCase = true) }
            val items = JSONArray(titles.drop(page * perRow).take(perRow))
            ctx.answer(JSONObject().put("row", JSONObject().put("id", path).put("title", title).put("items", items).put("hasMore", (page + 1) * perRow < titles.size)))
        }
        // The browse screen of {kind} ("movies" or "series"): its catalogues' first titles, and the
        // genres of its titles by name, each with its catalogue path.
        server.app.get("/api/catalogue/screens/{kind}") { ctx ->
            val type = if (ctx.pathParam("kind") == "movies") "movie" else "tv"
            val rows = JSONArray()
            for (part in listOf("popular", "top", "new")) {
                val (title, titles) = catalog("$type.$part", null)!!
                rows.put(JSONObject().put("id", "$type.$part").put("title", title).put("items", JSONArray(titles.take(10))).put("hasMore", titles.size > 10))
            }
            val genres = catalog("$type.popular", null)!!.second.flatMap { t ->
                t.optJSONArray("genreIds")?.let { ids -> (0 until ids.length()).map { ids.getInt(it) to t.getJSONArray("genres").getString(it) } }.orEmpty()
            }.distinct().sortedBy { it.second }
            ctx.answer(JSONObject().put("rows", rows).put("genres", JSONArray(genres.map { (id, name) -> JSONObject().put("id", "$type.genre:$id").put("name", name) })))
        }
        // Titles of [type] ("movie" or "series"; any when none) whose name holds [q], case aside.
        server.app.get("/api/catalogue/search") { ctx ->
            val q = ctx.queryParam("q").orEmpty().trim()
            val type = ctx.queryParam("type")
            val titles = data.getJSONObject("titles")
            val items = titles.keySet().sorted().map { titles.getJSONObject(it) }.filter { t ->
                q.isNotEmpty() && t.getString("name").contains(q, ignoreCase = true) && (type == null || t.getString("type") == type)
            }
            ctx.answer(JSONObject().put("items", JSONArray(items)))
        }
    }
}
