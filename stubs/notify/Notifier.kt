// Stands for Compose's LayoutAwareModifierNode under the name app/flow's CoordinatorNode implements:
// onPlaced hands the node's coordinates to markDirty.
package notify

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode

interface Notifier : LayoutAwareModifierNode {
    fun markDirty(event: events.InvalidationEvent)

    override fun onPlaced(coordinates: LayoutCoordinates) = markDirty(layout.LayoutNode(coordinates))
}
