package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The theme names the Me and library screens (app/settings/SocialScreens.kt) read.

typealias Fonts = TextStyles

/** The window's layout spec: compact, the poster width and the gap between posters. */
typealias LocalMetrics = LocalLayoutSpec

object Colors {
    /** The watched badge on a library poster. */
    val badge = Color(0xFF2E7D5B)
    val menuBorder = Color(0x29FFFFFF)
}

val MinTouchHeight: Dp = 48.dp
