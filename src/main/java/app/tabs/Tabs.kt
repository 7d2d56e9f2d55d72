package app.tabs

import androidx.compose.ui.graphics.Color

/** The tab bar's indicator measures, in dp: its inset from the tab's edges and its height. */
object TabDimens {
    @JvmField val verticalInset = 0f
    @JvmField val barHeight = 2f
}

/** A tab's indicator, drawn in [color]. */
class TabIndicator(val color: Color)
