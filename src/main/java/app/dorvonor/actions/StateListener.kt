/*
 * Adapts a no-argument action into a one-argument listener. The argument is cast to SessionState
 * for kind 0 or to ChatState otherwise, then the action runs and Unit is returned.
 */
package app.dorvonor.actions

import app.ui.ActionLambda

import tv.dorvonor.core.room.ChatState
import tv.dorvonor.core.room.SessionState

class StateListener(
    val action: ActionLambda,
    val kind: Int
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as SessionState
                action.invoke()
            }
            else -> {
                p1 as ChatState
                action.invoke()
            }
        }
        return Unit
    }
}
