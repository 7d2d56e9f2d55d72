package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/** The theme's composition locals: [spacing], the catalogue screens' measures (as `BrowseScreens` sets them). */
object ThemeLocals {
    @JvmField
    val spacing = staticCompositionLocalOf { Dimensions(24.dp, 16f, true) }

    /** [spacing] under the name the grid's rows give it. */
    @JvmField
    val LOCAL_THEME = spacing
}
