// Stand for Compose ui's LayoutNode (LayoutBox), its NodeChain (head and tail), the chain's
// TailModifierNode (TailNode) and requireLayoutNode (LayoutNodes.owningLayout), as the focus pass
// (PlayerActionRef's kind 27) walks them up from a focus target.
package app.layout

import app.focus.FocusTarget
import app.node.UiNode

class TailNode(parent: UiNode?) : UiNode(0, 0, parent)

class LayoutChain(val head: UiNode, val tail: TailNode)

class LayoutBox(val chain: LayoutChain, private val parent: LayoutBox?) {
    fun parentLayout(): LayoutBox? = parent
}

object LayoutNodes {
    @JvmStatic
    fun owningLayout(target: FocusTarget): LayoutBox? = target.layout
}
