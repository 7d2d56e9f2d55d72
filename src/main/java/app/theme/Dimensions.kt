package app.theme

import androidx.compose.ui.unit.Dp

/** The home's measures: the gap above each row, the padding around an item, and whether the window is compact. */
class Dimensions(private val rowGap: Dp, val contentPadding: Float, val compact: Boolean) {
    fun spacing(): Dp = rowGap

    /** The gap between a grid's cards, in dp. */
    fun gridGap(): Float = if (compact) 12f else 16f

    /** A card's width, in dp, as the screen's spec gives it on a compact window or a wider one. */
    fun cardWidth(): Float = if (compact) 112f else 140f

    /** The padding from the screen's sides, in dp. */
    fun horizontalPadding(): Float = contentPadding

    fun isCompact(): Boolean = compact

    /** The gap between a grid row's items, in dp. */
    fun itemSpacing(): Float = gridGap()
}

/** The measures under the name the home list's body gives them. */
typealias Palette = Dimensions

/** The measures under the name Discover's column gives them. */
typealias Spacing = Dimensions
