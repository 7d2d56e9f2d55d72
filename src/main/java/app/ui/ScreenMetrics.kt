package app.ui

/** The home's measures under the name the retry item gives them. */
typealias ScreenMetrics = app.theme.Dimensions
