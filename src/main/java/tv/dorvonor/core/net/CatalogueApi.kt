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

    /** Title [id] of type [type] as profile [profileId] sees it: its item and seasons. */
    fun title(type: String, id: String, profileId: String, lang: String): Title {
        val qs = DorvonorHttp.query("profile" to profileId, "lang" to lang)
        return parseTitle(http.request("GET", "/api/catalogue/titles/${URLEncoder.encode(type, "UTF-8")}/${URLEncoder.encode(id, "UTF-8")}$qs"))
    }

    /** What profile [profileId] is watching and last finished: the feed the play button reads. */
    fun feed(profileId: String): MediaFeed = CatalogueBrowse(http).media(profileId)

    /** Puts title [id] in profile [profileId]'s watchlist or takes it out; answers whether it is in. */
    fun setWatchlist(type: String, id: String, profileId: String, on: Boolean): Boolean =
        obj(http.request("PUT", "/api/catalogue/watchlist/$type/${URLEncoder.encode(id, "UTF-8")}${DorvonorHttp.query("profile" to profileId)}",
            JSONObject().put("on", on))).optBoolean("inWatchlist")

    /** Page [page] of row [rowId] of [region]'s home, [perRow] titles a page. */
    fun rowPage(rowId: String, region: String?, lang: String, page: Int, perRow: Int): RowPage {
        val qs = DorvonorHttp.query(*listOfNotNull(region?.let { "region" to it }, "lang" to lang, "page" to page.toString(), "perRow" to perRow.toString()).toTypedArray())
        return RowPage(parseRow(obj(http.request("GET", "/api/catalogue/rows/${URLEncoder.encode(rowId, "UTF-8")}$qs"))["row"]))
    }

    /** Page [page] of catalogue path [category] ("movie.popular"...), its titles whose name holds [term]. */
    fun row(category: String, term: String, lang: String, page: Int): Row {
        val qs = DorvonorHttp.query("q" to term, "lang" to lang, "page" to page.toString())
        return parseRow(obj(http.request("GET", "/api/catalogue/browse/${URLEncoder.encode(category, "UTF-8")}$qs"))["row"])
    }

    /** The titles of type [category] ("movie" or "series"; any when empty) whose name holds [term]. */
    fun search(category: String, term: String, lang: String): List<Item> {
        val qs = DorvonorHttp.query(*listOfNotNull("q" to term, category.takeIf { it.isNotEmpty() }?.let { "type" to it }, "lang" to lang).toTypedArray())
        return objects(v(obj(http.request("GET", "/api/catalogue/search$qs")), "items")).map(::parseItem)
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

/**
 * A title's detail: its [item] and, for a series, its [seasons]; its [cast] (each person with the
 * role played), [trailers] and whether it is in the profile's watchlist.
 */
data class Title(
    val item: Item,
    val seasons: List<Season>,
    val cast: List<Pair<Person, String>> = emptyList(),
    val trailers: List<Trailer> = emptyList(),
    val inWatchlist: Boolean = false,
)

/** Season [season] of a series and its episodes. */
data class Season(val season: Int, val episodes: List<Episode>)

/** A person of the catalogue; [profile] is their photo, if any. */
data class Person(val id: String, val name: String, val profile: String? = null)

/** A trailer, by its YouTube [key]. */
data class Trailer(val key: String, val name: String)

/** Episode [episode] of season [season], named [name]. */
data class Episode(val season: Int, val episode: Int, val name: String)

fun parseTitle(body: Any?): Title {
    val n = obj(body)
    return Title(parseItem(v(n, "item")), objects(v(n, "seasons")).map { s ->
        val number = (v(s, "number") as? Number)?.toInt() ?: throw jfail()
        Season(number, objects(v(s, "episodes")).map { e ->
            Episode(number, (v(e, "episode") as? Number)?.toInt() ?: throw jfail(), v(e, "name") as? String ?: "")
        })
    }, objects(n.opt("cast")).map { c -> parsePerson(v(c, "person")) to (v(c, "role") as? String ?: "") },
        objects(n.opt("trailers")).map { t -> Trailer(v(t, "key") as? String ?: throw jfail(), v(t, "name") as? String ?: "") },
        n.optBoolean("inWatchlist"))
}

fun parsePerson(body: Any?): Person {
    val n = obj(body)
    return Person(v(n, "id") as? String ?: throw jfail(), v(n, "name") as? String ?: "", v(n, "profile") as? String)
}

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

/** A title's critics' score as the server answers it. */
sealed class RtAnswer {
    object None : RtAnswer()
    object Pending : RtAnswer()
    data class Scores(val score: Int) : RtAnswer()
}

/** Where a profile is in a title: episode [season]x[episode] of a series (null for a movie), at [position] ms. */
data class Progress(val type: String, val id: String, val season: Int?, val episode: Int?, val position: Long, val updatedAt: Long)

/** The titles in progress, newest first, and the last finished episode of each series by "type:id". */
data class MediaFeed(val inProgress: List<Progress>, val lastFinished: Map<String, Progress>)

fun parseFeed(body: Any?): MediaFeed {
    val n = obj(body)
    fun progress(p: JSONObject) = Progress(v(p, "type") as? String ?: throw jfail(), v(p, "id") as? String ?: throw jfail(),
        (v(p, "season") as? Number)?.toInt(), (v(p, "episode") as? Number)?.toInt(),
        (v(p, "position") as? Number)?.toLong() ?: 0L, (v(p, "updatedAt") as? Number)?.toLong() ?: 0L)
    val finished = objects(n.opt("lastFinished")).map(::progress)
    return MediaFeed(objects(n.opt("inProgress")).map(::progress), finished.associateBy { it.type + ":" + it.id })
}

/** A title by [type] and [id]; [extra] is left empty where the title alone is meant. */
data class MediaRef(val type: String, val id: String, val extra: String)
