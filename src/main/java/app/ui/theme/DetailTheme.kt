package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** The colours the detail's rows draw in. */
class AppColors(val surface: Color, val outline: Color, val onSurface: Color)

/** The window's width in dp; compact below 600. */
class ScreenSize(val widthDp: Float) {
    val isCompact: Boolean get() = widthDp < 600f
}

val SecondaryTextColor = Color(0xFFB0B4BE)

fun textStyle(fontSize: TextUnit, fontWeight: FontWeight? = null, color: Color = Color.Unspecified, lineHeight: TextUnit = TextUnit.Unspecified): TextStyle =
    TextStyle(fontSize = fontSize, fontWeight = fontWeight, color = color, lineHeight = lineHeight)
