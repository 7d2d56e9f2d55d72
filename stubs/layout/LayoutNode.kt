// Stands for Compose's LayoutCoordinates (a node's coordinator) as app/flow's CoordinatorNode reads
// it, over the real coordinates, and requireLayoutCoordinates as Layouts.requireLayout.
package layout

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates
import geometry.Measurement

class LayoutNode(@JvmField val coordinates: LayoutCoordinates) : events.InvalidationEvent {
    /** The coordinator's tail node, read for whether it is attached. */
    fun getParentNode(): Tail = Tail(coordinates.isAttached)

    /** [child]'s bounding box in these coordinates (localBoundingBoxOf). */
    fun boundsOf(child: LayoutNode, clip: Boolean): Measurement = Measurement(coordinates.localBoundingBoxOf(child.coordinates, clip))

    class Tail(@JvmField val attached: Boolean)
}

object Layouts {
    @JvmStatic
    fun requireLayout(node: nodes.BaseNode): LayoutNode = LayoutNode(node.requireLayoutCoordinates())
}

/** Stands for foundation's bring-into-view responder's suspend call (bringIntoView), as R8 named it. */
interface Measurer {
    fun measureWith(child: LayoutNode, bounds: input.ValueSupplier, continuation: continuations.ContinuationImpl?): Any?
}
