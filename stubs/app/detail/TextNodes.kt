// Stands for foundation's text modifier nodes (TextStringSimpleNode, TextAnnotatedStringNode): the
// text substitution their semantics' "clear substitution" action drops (SwitchThunk's kinds 4 and 5)
// before the node's semantics, measure and draw are invalidated through the served node API.
package app.detail

import androidx.compose.ui.Modifier

class DetailHolder : Modifier.Node() {
    @JvmField var pending: Any? = null
}

class DetailOverlay : Modifier.Node() {
    @JvmField var other: Any? = null
}
