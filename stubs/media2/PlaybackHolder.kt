// Stands for the press handling of Compose's clickable node (a Modifier.Node that reads composition
// locals): a press at a packed offset with the handler a local gives, and its release.
package media2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

abstract class PlaybackHolder : Modifier.Node(), CompositionLocalConsumerModifierNode {
    abstract suspend fun press(offset: Long, handler: Any, onRelease: () -> Unit)

    abstract fun release(offset: Long)
}
