// Stand for Compose ui's focus internals under descriptive names: FocusStatus is FocusStateImpl,
// FocusListener FocusEventModifierNode, FocusTarget FocusTargetNode (statusOf reads a focusable's
// state), FocusOwner the owner's focus root, and FocusInvalidator the FocusInvalidationManager whose
// pass PlayerActionRef's kind 27 is. The served Compose keeps them internal and runs its own, so they
// hold only what that pass reads; nothing in the app builds one.
package app.focus

import androidx.collection.MutableScatterSet
import app.layout.LayoutBox
import app.node.UiNode

enum class FocusStatus { Active, ActiveParent, Captured, Inactive }

interface FocusListener {
    fun onFocusEvent(status: FocusStatus)
}

abstract class FocusTarget(val node: UiNode, val layout: LayoutBox?) {
    abstract val isAttached: Boolean

    abstract fun invalidateFocus()

    abstract fun focusStatus(): FocusStatus

    companion object {
        @JvmStatic
        fun statusOf(target: FocusTarget): FocusStatus = target.focusStatus()
    }
}

interface FocusOwner {
    val root: FocusTarget

    fun activeTarget(): FocusTarget?

    fun resetFocus()
}

class FocusInvalidator(val owner: FocusOwner) {
    val targetNodes = MutableScatterSet<FocusTarget>()
    val eventNodes = MutableScatterSet<FocusListener>()
    var scheduled = false
}
