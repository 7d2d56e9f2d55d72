package ui.picker

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import app.browse.AvatarPickerModel
import app.browse.LibrarySort
import ui.coords.BoundsRef

/** A library picker's onGloballyPositioned: records the chip's bounds for [sort]. */
class PickerBoundsCallback(val kind: Int, val bounds: BoundsRef, val sort: LibrarySort) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        bounds[sort] = (p1 as LayoutCoordinates).boundsInRoot()
        return Unit
    }
}

/** A library picker's click: opens its filter's menu, or closes it when open. */
class PickerSelect(val kind: Int, val model: AvatarPickerModel, val sort: LibrarySort) : () -> Any? {
    override fun invoke(): Any? {
        model.openMenu(sort)
        return Unit
    }
}
