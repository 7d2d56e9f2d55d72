package constants

/** A screen of the signed-in app, as the navigator stacks it. */
interface Route

/** The home: the hero and the catalogue rows. All homes are equal, so popTo finds any. */
data class HomeRoute(val focus: Any? = null, val flags: Int = 3, val fresh: Boolean = false) : Route {
    companion object {
        @JvmField
        val INSTANCE = HomeRoute()
    }
}

/** A title's detail page. */
data class TitleRoute(val type: String, val id: String) : Route

/** Search, opened with [query] typed in (none: empty). */
open class SearchRoute(val query: String = "") : Route {
    companion object {
        @JvmField
        val INSTANCE = SearchRoute()
    }
}

/** Discover: the catalogue of [type] ("movie" or "series"), in [genre] when one is given. */
class BrowseRoute(val type: String, val genre: String?) : Route

/** A person's page. */
data class PersonRoute(val id: String, val name: String) : Route

/** The library of saved titles. */
class LibraryRoute : Route {
    companion object {
        @JvmField
        val INSTANCE = LibraryRoute()
    }
}

/** The settings. */
class SettingsRoute : Route {
    companion object {
        @JvmField
        val INSTANCE = SettingsRoute()
    }
}

/** Profile management inside the app. */
object ProfilesRoute : Route

/** The Me screen: the profile, friends and what it is watching. */
class AccountRoute : Route {
    companion object {
        @JvmField
        val INSTANCE = AccountRoute()
    }
}
