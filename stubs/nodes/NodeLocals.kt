// Stand for Compose ui's currentValueOf (nodes.NodeLocals) and ContentDrawScope
// (nodes.SettingsComponents) under the names the animation group's kinds 17 and 18 use.
package nodes

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

typealias SettingsComponents = androidx.compose.ui.graphics.drawscope.ContentDrawScope

object NodeLocals {
    @JvmStatic fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = nodes.currentValueOf(node, local)
}
