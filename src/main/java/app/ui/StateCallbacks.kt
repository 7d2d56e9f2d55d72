package app.ui

import app.action.Action1
import flow.state.BooleanState

/** A box's onPlaced callback (kind 11): once the box is laid out, [state] says so. */
class StateCallbacks(private val state: BooleanState?, private val kind: Int) : Action1 {
    override fun invoke(a: Any?): Any? {
        state?.value = true
        return Unit
    }
}
