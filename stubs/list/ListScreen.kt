// Stands for the focus handling of Compose's clickable node: the presses keys hold, the pointer's press,
// and their release or cancel on the node's interaction source (the real MutableInteractionSource).
package list

import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier

abstract class ListScreen : Modifier.Node() {
    val keyPresses = MutableLongObjectMap<PressInteraction.Press>()
    var interactionSource: MutableInteractionSource? = null
    var pressInteraction: PressInteraction.Press? = null

    abstract fun onFocused()

    abstract fun onFocusLost()

    suspend fun releasePress(held: PressInteraction.Press) {
        interactionSource?.emit(PressInteraction.Release(held))
    }

    suspend fun cancelPress(press: PressInteraction.Press) {
        interactionSource?.emit(PressInteraction.Cancel(press))
    }
}
