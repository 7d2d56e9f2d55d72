package app.shared

/** Discover's year picker is ScreenLambda's kind 3 under this name. */
typealias FilterItemContent = app.ui.ScreenLambda
