package app.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import theme.Style

/** The app's text style from packed size, colour, line height and letter spacing (theme.Style.textStyle). */
fun textStyle(size: Long, weight: FontWeight?, color: Long, lineHeight: Long, letterSpacing: Long, mask: Int): TextStyle =
    Style.textStyle(size, weight, color, lineHeight, letterSpacing, mask)
