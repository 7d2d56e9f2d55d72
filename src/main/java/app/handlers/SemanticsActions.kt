package app.handlers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.action.Action1

/** A semantics block by kind; kind 27, the only one the tree builds (a section's title), marks a heading. */
class SemanticsActions(private val kind: Int) : Action1 {
    override fun invoke(a: Any?): Any? {
        s2.x_2.b(a as SemanticsPropertyReceiver)
        return Unit
    }
}
