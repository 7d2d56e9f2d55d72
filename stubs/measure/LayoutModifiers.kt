// Stands for androidx.compose.ui.layout's onGloballyPositioned under the name
// measure.LayoutModifiers: [onLayout] gets the node's LayoutCoordinates.
package measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import k1.ModifierOf
import k1.o_2

object LayoutModifiers {
    fun onLayout(modifier: Modifier, onLayout: app.action.Action1): o_2 = ModifierOf.of(modifier.onGloballyPositioned { onLayout.invoke(it) })
}
