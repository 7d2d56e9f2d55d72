package theme

/** The palette's colours as the feed and banner files name them: the same local as app.ui's. */
typealias LocalAppColors = app.ui.LocalAppColors
