// Stands for Compose's onGloballyPositioned under the name ui.measure.Positioning.
package ui.measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import k1.ModifierOf
import k1.o_2

object Positioning {
    @JvmStatic
    fun onPositioned(modifier: Modifier, onPositioned: (Any?) -> Any?): o_2 =
        ModifierOf.of(modifier.onGloballyPositioned { coordinates: LayoutCoordinates -> onPositioned(coordinates) })
}
