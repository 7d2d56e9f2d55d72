package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

// The profile screens' theme: the window's width class and their text styles (the palette's colours
// under the names they read are theme.LocalPalette's).

/** The window's width in dp; below 600 it is a phone's compact layout. */
class WindowSize(val widthDp: Int) {
    val isCompact: Boolean get() = widthDp < 600
}

/** The window's width class under the name the older compiled screens give it. */
typealias WindowInfo = WindowSize

object LocalWindowSize {
    val current: WindowSize
        @Composable get() = WindowSize(LocalConfiguration.current.screenWidthDp)
}

object TvType {
    fun style(fontSize: TextUnit, fontWeight: FontWeight? = null, color: Color = Color.White, lineHeight: TextUnit = TextUnit.Unspecified): TextStyle =
        TextStyle(fontSize = fontSize, fontWeight = fontWeight, color = color, lineHeight = lineHeight)

    /** [color] as a packed colour (theme.ColorConstants). */
    fun style(fontSize: TextUnit, fontWeight: FontWeight? = null, color: Long, lineHeight: TextUnit = TextUnit.Unspecified): TextStyle =
        style(fontSize, fontWeight, Color(color.toULong()), lineHeight)
}
