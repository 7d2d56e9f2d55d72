package app.state

import app.constants.StateSnapshot
import routes.Route

/** The navigator's stack as the feed's stack events see it: push, pop (false at the root) and reset. */
interface StateFlowCache {
    fun push(route: Route)

    fun pop(): Boolean

    fun resetTo(route: Route)

    /** Notes a title launched from this stack. */
    fun put(snapshot: StateSnapshot)
}
