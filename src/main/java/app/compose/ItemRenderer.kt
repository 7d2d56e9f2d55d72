package app.compose

import androidx.compose.ui.unit.dp
import app.units.ItemParams
import compose.Calls

/** A cell's content, (item, width, composer, changed), as a grid's rows draw their items; a switch hands it its new state. */
class ItemRenderer(val content: Any) {
    fun render(item: Any?, params: ItemParams, composer: Any?, changed: Any?) {
        Calls.invoke(content, item, params.width.dp, composer, changed)
    }

    fun change(value: Any?) {
        Calls.invoke(content, value)
    }
}
