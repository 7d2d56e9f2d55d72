// Stand for Compose ui's CompositionLocalConsumerModifierNode (drawing.LocalReader) and for
// foundation's background node as the animation group's kind 17 reads it (drawing.ProgressTask: its
// shape and the outline it keeps, internal there): plain, nothing builds that kind.
package drawing

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

typealias LocalReader = androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class ProgressTask(@JvmField val shape: Shape) {
    @JvmField var outline: Outline? = null
}
