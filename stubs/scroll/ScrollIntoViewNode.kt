// Plain stand-in for foundation's internal bring-into-view responder node (TaskLambda's kind 4):
// it finds a child's rectangle within its own bounds and hands it to its viewport.
package scroll

import geometry.Bounds
import layout.Coordinates
import node.RectSource
import viewport.ViewportNode

class ScrollIntoViewNode(@JvmField val viewport: ViewportNode, @JvmField var coordinates: Coordinates?) {
    companion object {
        /** [source]'s rectangle (or [child]'s whole size) in this node's space; null once detached. */
        @JvmStatic
        fun locateResult(node: ScrollIntoViewNode, child: Coordinates, source: RectSource): Bounds? {
            val own = node.coordinates ?: return null
            if (!child.isAttached || !own.isAttached) return null
            val rect = source.rect() ?: Bounds(0F, 0F, child.size.width.toFloat(), child.size.height.toFloat())
            val at = own.localPositionOf(child, androidx.compose.ui.geometry.Offset.Zero)
            return Bounds(rect.left + at.x, rect.top + at.y, rect.right + at.x, rect.bottom + at.y)
        }
    }
}
