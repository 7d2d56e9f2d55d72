package app.route

import routes.BrowseRoute
import routes.HomeRoute
import routes.Route
import routes.SearchRoute

/** The root a stack is reset to: home. */
object ListAction {
    @JvmField
    val NONE: Route = HomeRoute.INSTANCE
}

/** Discover of one media [type], under the name the feed's stack events give it. */
class MediaTypeAction(type: String, genre: String?) : BrowseRoute(type, genre)

/** Search for [query], under the name StateFactory's kind 2 gives it. */
class SearchAction(query: String) : SearchRoute(query)
