package app.feed2

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tv.dorvonor.core.net.Item

// The ranked row's card and its tap, as ListItemContent calls them.

/** A card's tap: the selected card opens its title ([onOpen]), another one is selected ([onActivate]), as [PosterRail]'s cards do. */
class ItemClickAction(val selected: Boolean, val onOpen: Function1<*, *>, val item: Item, val onActivate: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        ((if (selected) onOpen else onActivate) as (Item) -> Any?).invoke(item)
    }
}

object ItemCards {
    /** [PosterCard] in compiled form; mask bit 16 leaves the modifier at its default. */
    @JvmStatic
    fun itemCard(item: Item, width: Float, focused: Boolean, showSeriesTag: Boolean, modifier: Modifier?, onTap: Function0<*>, composer: Any?, changed: Int, mask: Int) =
        app.entry.draw(u0.e0_2.of(composer)) { PosterCard(item, width.dp, focused, showSeriesTag, modifier ?: Modifier) { onTap() } }
}
