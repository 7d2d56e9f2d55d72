/*
 * Modifier element that ties a BringIntoViewRequesterNode to a RequesterList; update moves an
 * existing node from its previous list into the new one, and elements with equal lists compare
 * equal, so an unchanged list does not trigger update.
 */
package app.flow

import androidx.compose.ui.node.ModifierNodeElement

private class BringIntoViewElement(
    val requester: RequesterList,
) : ModifierNodeElement<BringIntoViewRequesterNode>() {

    override fun create(): BringIntoViewRequesterNode {
        return BringIntoViewRequesterNode().also { it.requester = requester }
    }

    override fun update(node: BringIntoViewRequesterNode) {
        node.requester?.requesters?.remove(node)
        requester.requesters += node
        node.requester = requester
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BringIntoViewElement && requester == other.requester
    }

    override fun hashCode(): Int = requester.hashCode()
}
