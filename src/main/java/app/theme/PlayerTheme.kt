package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

// The theme's names the player screen reads: the palette's colours, the accent and a text style.

typealias LocalPalette = app.ui.LocalAppColors

/** A selected button's fill. */
val Accent = Color(0xFFE5484D)

/** Behind a round icon button over the video. */
val IconBackdrop = Color(0x99000000)

fun textStyle(fontSize: TextUnit, fontWeight: FontWeight? = null, color: Color = Color.Unspecified): TextStyle =
    theme.textStyle(fontSize, fontWeight, color)
