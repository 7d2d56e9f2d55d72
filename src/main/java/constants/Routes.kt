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

/** Profile management inside the app. */
object ProfilesRoute : Route

/** The settings. */
object SettingsRoute : Route
