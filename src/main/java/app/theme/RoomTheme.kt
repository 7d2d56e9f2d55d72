package app.theme

/** The theme's colours under the room screen's name. */
typealias LocalDorvonorColors = app.ui.LocalAppColors
