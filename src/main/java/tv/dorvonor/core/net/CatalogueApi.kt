package tv.dorvonor.core.net

import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

/** The catalogue calls, over one [DorvonorHttp]. */
class CatalogueApi(private val http: DorvonorHttp) {
    /**
     * The home of [region] (null: the account's own), in [lang]: its rows in order, each starting
     * with at most [perRow] titles.
     */
    fun home(region: String?, lang: String, perRow: Int): Home {
        val qs = DorvonorHttp.query(*listOfNotNull(region?.let { "region" to it }, "lang" to lang, "perRow" to perRow.toString()).toTypedArray())
        return parseHome(http.request("GET", "/api/catalogue/home$qs"))
    }

    /** Page [page] of row [rowId] of [region]'s home, [perRow] titles a page. */
    fun rowPage(rowId: String, region: String?, lang: String, page: Int, perRow: Int): RowPage {
        val qs = DorvonorHttp.query(*listOfNotNull(region?.let { "region" to it }, "lang" to lang, "page" to page.toString(), "perRow" to perRow.toString()).toTypedArray())
        return RowPage(parseRow(obj(http.request("GET", "/api/catalogue/rows/${URLEncoder.encode(rowId, "UTF-8")}$qs"))["row"]))
    }
}

/**
 * A title as rows list it; [releaseInfo] is free text such as "2019" or "2019–2022". The hero also
 * shows its logo, backdrop, description, genres and rating where the server gives them.
 */
data class Item(
    val id: String,
    val type: String,
    val name: String,
    val poster: String?,
    val releaseInfo: String,
    val logo: String? = null,
    val backdrop: String? = null,
    val description: String = "",
    val genres: List<String> = emptyList(),
    val tmdbRating: Double? = null,
)

/** One row of titles; a [ranked] row shows its places; [hasMore]: later pages hold more. */
data class Row(val id: String, val title: String, val items: List<Item>, val ranked: Boolean, val hasMore: Boolean = false)

/** One page of a row. */
data class RowPage(val row: Row)

/** The home: the region it was made for and its rows. */
data class Home(val region: String, val rows: List<Row>)

fun parseItem(body: Any?): Item {
    val n = obj(body)
    return Item(
        id = v(n, "id") as? String ?: throw jfail(),
        type = v(n, "type") as? String ?: "movie",
        name = v(n, "name") as? String ?: throw jfail(),
        poster = v(n, "poster") as? String,
        releaseInfo = v(n, "releaseInfo") as? String ?: "",
        logo = v(n, "logo") as? String,
        backdrop = v(n, "backdrop") as? String,
        description = v(n, "description") as? String ?: "",
        genres = (v(n, "genres") as? JSONArray)?.let { a -> (0 until a.length()).mapNotNull { a.opt(it) as? String } }.orEmpty(),
        tmdbRating = (v(n, "tmdbRating") as? Number)?.toDouble(),
    )
}

fun parseRow(body: Any?): Row {
    val n = obj(body)
    return Row(
        id = v(n, "id") as? String ?: throw jfail(),
        title = v(n, "title") as? String ?: "",
        items = objects(v(n, "items")).map(::parseItem),
        ranked = v(n, "ranked") == true,
        hasMore = v(n, "hasMore") == true,
    )
}

fun parseHome(body: Any?): Home {
    val n: JSONObject = obj(body)
    return Home(region = v(n, "region") as? String ?: "", rows = objects(v(n, "rows")).map(::parseRow))
}
