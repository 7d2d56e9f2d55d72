// Stands for androidx.compose.ui.Alignment's companion under the name modifier.Alignments: a box's
// start, a column's start and a menu item's centre start; boxAlign and overlayAlign (top end, where
// a card's busy mark sits) as the feed's compiled cells name them.
package modifier

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val boxAlignment: Alignment = Alignment.TopStart
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val itemAlignment: Alignment = Alignment.CenterStart
    @JvmField val boxAlign: Alignment = Alignment.TopStart
    @JvmField val overlayAlign: Alignment = Alignment.TopEnd
    @JvmField val columnStart: Alignment.Horizontal = Alignment.Start
}
