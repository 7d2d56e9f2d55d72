/*
 * Runs a no-argument action whose body is chosen by caseId. Case 0 passes the request straight to
 * the host's launcher. Case 1 first caches a snapshot of the request's id and title when it has no
 * saved state, then launches it. Any other caseId starts an ActionCoroutine in the handler's
 * scope. Each branch returns the shared unit value.
 */
package app.ui

import app.action.Action0
import app.common.UnitValue
import app.constants.StateSnapshot
import app.gate.ResultHandler
import app.dorvonor.actions.PlayerLauncher
import app.dorvonor.model.LaunchRequest
import app.coroutines.CoroutineBuilders
import app.state.StateFlowCache

// Shared launch lambda; caseId selects the body.
class LaunchAction(
    val context: ResultHandler,
    val payload: LaunchRequest,
    val caseId: Int,
) : Action0 {
    override fun invoke(): Any {
        val unit: Any = UnitValue
        val payload: LaunchRequest = this.payload
        val handler: ResultHandler = this.context
        when (this.caseId) {
            0 -> handler.host.launcher(payload)
            1 -> {
                val cache: StateFlowCache = handler.cache
                val launcher: PlayerLauncher = handler.host.launcher
                // The snapshot is stored before the launcher runs, so it is already in the cache
                // when the launch begins.
                if (payload.savedState == null) {
                    cache.put(StateSnapshot(payload.id, payload.title))
                }
                launcher(payload)
            }

            else -> {
                val roomStoreLocal = RoomScreen.LocalRoomStore
                CoroutineBuilders.launch(
                    handler.scope,
                    null,
                    ActionCoroutine(handler, payload, null, 0),
                    3,
                )
            }
        }
        return unit
    }
}
