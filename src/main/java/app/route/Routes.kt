package app.route

import routes.HomeRoute
import routes.Route
import routes.SearchRoute

/** The root a stack is reset to: home. */
object ListAction {
    @JvmField
    val NONE: Route = HomeRoute.INSTANCE
}

/**
 * The page of one media [type] ("movie" or "series"), in [genre] (a catalogue path, "movie.genre:18")
 * when one is picked: home's Movies and Series push it through the feed's stack events.
 */
class MediaTypeAction(val type: String, val genre: String?) : Route

/** Search for [query], under the name StateFactory's kind 2 gives it. */
class SearchAction(query: String) : SearchRoute(query)
