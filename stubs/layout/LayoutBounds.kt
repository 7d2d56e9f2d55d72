// Stands for Compose's LayoutCoordinates (LayoutBounds) and the helpers read on it: LayoutMath.rootOf
// is findRootCoordinates, boundsOf is localBoundingBoxOf, packedOrigin the Rect's packed top left.
package layout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

typealias LayoutBounds = LayoutCoordinates

object LayoutMath {
    fun rootOf(bounds: LayoutCoordinates): Root = Root(bounds.findRootCoordinates())
}

class Root(private val root: LayoutCoordinates) {
    fun boundsOf(child: LayoutCoordinates, clip: Boolean): Bounds = Bounds(root.localBoundingBoxOf(child, clip))
}

class Bounds(private val rect: Rect) {
    fun packedOrigin(): Long = rect.topLeft.packedValue
}
