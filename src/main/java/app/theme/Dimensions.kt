package app.theme

import androidx.compose.ui.unit.Dp

/** The home's measures: the gap above each row, the padding around an item, and whether the window is compact. */
class Dimensions(private val rowGap: Dp, val contentPadding: Float, val compact: Boolean) {
    fun spacing(): Dp = rowGap
}

/** The measures under the name the home list's body gives them. */
typealias Palette = Dimensions
