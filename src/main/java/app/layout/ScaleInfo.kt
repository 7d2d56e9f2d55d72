package app.layout

/** The window's layout spec under the name the compiled library grid casts it to. */
typealias ScaleInfo = theme.ScreenSpec
