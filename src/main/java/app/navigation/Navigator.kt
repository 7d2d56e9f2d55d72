package app.navigation

import androidx.compose.runtime.mutableStateListOf
import app.state.StateFlowCache
import routes.Route

/** The signed-in app's back stack: the route on top is the screen shown. */
class Navigator(root: Route) : StateFlowCache {
    val stack = mutableStateListOf(root)

    val current: Route get() = stack.last()

    /** The profile's session this stack belongs to (its ResultHandler sets it): the play actions reach the player through it. */
    var session: app.gate.ResultHandler? = null

    override fun push(route: Route) {
        stack.add(route)
    }

    fun navigate(route: Route) = push(route)

    fun open(route: Route) = push(route)

    fun replace(route: Route) {
        stack[stack.lastIndex] = route
    }

    /** Pops the top screen; at the root nothing is popped and it answers false. */
    fun back(): Boolean {
        if (stack.size < 2) return false
        stack.removeAt(stack.lastIndex)
        return true
    }

    override fun pop(): Boolean = back()

    /** The titles launched from this stack, by id. */
    val snapshots = mutableMapOf<String, app.constants.StateSnapshot>()

    override fun put(snapshot: app.constants.StateSnapshot) {
        snapshots[snapshot.id] = snapshot
    }

    /** Makes [route] the only screen. */
    override fun resetTo(route: Route) {
        stack.clear()
        stack.add(route)
    }

    /** Pops down to the newest screen equal to [route], or makes it the only screen when none is. */
    fun popTo(route: Route) {
        val index = stack.lastIndexOf(route)
        if (index < 0) {
            resetTo(route)
        } else {
            stack.removeRange(index + 1, stack.size)
        }
    }
}
