package app.state

/** The app's services under their compiled name. */
typealias f2_2 = AppState
