package tv.dorvonor.core.net

/** The catalogue's browse screens, over one [DorvonorHttp]. */
class CatalogueBrowse(private val http: DorvonorHttp)

/** The catalogue's people, over one [DorvonorHttp]. */
class CataloguePeople(private val http: DorvonorHttp) {
    /** Person [personId] ([name] while it loads), in [lang]: who they are and the titles they are in. */
    fun person(personId: Long, name: String, lang: String): PersonPage {
        val n = obj(http.request("GET", "/api/catalogue/people/$personId${DorvonorHttp.query("lang" to lang)}"))
        return PersonPage(personId.toString(), v(n, "name") as? String ?: name, v(n, "bio") as? String ?: "",
            v(n, "meta") as? String ?: "", objects(n.opt("credits")).map(::parseItem))
    }
}

/** A person's page: [meta] is a line such as "Actor · born 1984"; [credits] the titles they are in. */
data class PersonPage(val id: String, val name: String, val bio: String, val meta: String, val credits: List<Item>)
