// Stands for Compose ui's node helpers under a descriptive name: invalidateSemantics,
// invalidateMeasurement, invalidateDraw and currentValueOf, each handed on to the served one for a
// node of that kind (a node of no such kind has nothing to invalidate).
package app.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

object Lifecycles {
    @JvmStatic fun refresh(node: Any) { (node as? SemanticsModifierNode)?.invalidateSemantics() }
    @JvmStatic fun remeasure(node: Any) { (node as? LayoutModifierNode)?.invalidateMeasurement() }
    @JvmStatic fun redraw(node: Any) { (node as? DrawModifierNode)?.invalidateDraw() }
    @JvmStatic fun <T> currentValue(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
