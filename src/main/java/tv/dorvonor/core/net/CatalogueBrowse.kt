package tv.dorvonor.core.net

/** The catalogue's browse screens, over one [DorvonorHttp]. */
class CatalogueBrowse(private val http: DorvonorHttp) {
    /** The browse screen of [kind] ("movies" or "series"): its catalogues' rows and its genres. */
    fun screen(kind: String, term: String, lang: String): BrowseScreen {
        val qs = DorvonorHttp.query("term" to term, "lang" to lang)
        val n = obj(http.request("GET", "/api/catalogue/screens/${java.net.URLEncoder.encode(kind, "UTF-8")}$qs"))
        return BrowseScreen(objects(v(n, "rows")).map(::parseRow), objects(v(n, "genres")).map { (v(it, "id") as String) to (v(it, "name") as String) })
    }

    /** What profile [profileId] is watching and last finished (CatalogueAction's kind 1). */
    fun media(profileId: String): MediaFeed =
        parseFeed(http.request("GET", "/api/catalogue/feed${DorvonorHttp.query("profile" to profileId)}"))

    /**
     * Page [page] of catalogue [path] ("movie.popular", "tv.genre:16"...), its titles released in
     * [year] when given, as [region] sees it, [perPage] titles a page (the server's own when null).
     */
    fun row(path: String, year: String?, region: String?, lang: String, page: Int, perPage: Int?): RowPage {
        val qs = DorvonorHttp.query(*listOfNotNull(year?.let { "year" to it }, region?.let { "region" to it }, "lang" to lang, "page" to page.toString(), perPage?.let { "perRow" to it.toString() }).toTypedArray())
        return RowPage(parseRow(obj(http.request("GET", "/api/catalogue/browse/${java.net.URLEncoder.encode(path, "UTF-8")}$qs"))["row"]))
    }
}

/** A type's browse screen: its catalogues' [rows], and its [genres], each its catalogue path and name. */
class BrowseScreen(val rows: List<Row>, val genres: List<Pair<String, String>>)

/** The catalogue's people, over one [DorvonorHttp]. */
class CataloguePeople(private val http: DorvonorHttp) {
    /** The critics' score of title [id] (CatalogueAction's kind 3), while the server is still fetching it [RtAnswer.Pending]. */
    fun rt(id: String): RtAnswer {
        val n = obj(http.request("GET", "/api/catalogue/rt/${java.net.URLEncoder.encode(id, "UTF-8")}"))
        return when (v(n, "state")) {
            "pending" -> RtAnswer.Pending
            "scores" -> RtAnswer.Scores((v(n, "score") as? Number)?.toInt() ?: throw jfail())
            else -> RtAnswer.None
        }
    }

    /** Person [personId] ([name] while it loads), in [lang]: who they are and the titles they are in. */
    fun person(personId: Long, name: String, lang: String): PersonPage {
        val n = obj(http.request("GET", "/api/catalogue/people/$personId${DorvonorHttp.query("lang" to lang)}"))
        return PersonPage(personId.toString(), v(n, "name") as? String ?: name, v(n, "bio") as? String ?: "",
            v(n, "meta") as? String ?: "", objects(n.opt("credits")).map(::parseItem))
    }
}

/** A person's page: [meta] is a line such as "Actor · born 1984"; [credits] the titles they are in. */
data class PersonPage(val id: String, val name: String, val bio: String, val meta: String, val credits: List<Item>)
