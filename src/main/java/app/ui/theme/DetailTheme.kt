package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The colours the detail's rows draw in. */
class AppColors(val surface: Color, val outline: Color, val onSurface: Color)

/** The window's width under the name the detail's rows give it. */
typealias ScreenSize = theme.WindowSize

val SecondaryTextColor = Color(0xFFB0B4BE)
