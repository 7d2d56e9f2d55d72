package app.ui

import app.state.AppState
import flow.state.DisposableHandle

/** Undoes EffectLambda kind 24: the player launcher leaves the room's call context. */
class SingleDisposeAction(private val kind: Int, private val target: Any?) : DisposableHandle {
    override fun dispose() {
        (target as AppState).c.contextId = null
    }
}
