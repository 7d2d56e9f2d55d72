// Stands for foundation's Box measure policy (its alignment, plain: foundation keeps the class
// internal) and its placement of a child (placeInBox: the child aligned in the box's size).
package flow.box

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class BoxMeasurePolicy(val alignment: Alignment)

object BoxPlacement {
    fun place(scope: Placeable.PlacementScope, placeable: Placeable, measurable: Measurable, layoutDirection: LayoutDirection, width: Int, height: Int, alignment: Alignment) =
        with(scope) { placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection)) }
}
