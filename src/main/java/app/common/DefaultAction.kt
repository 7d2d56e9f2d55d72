package app.common

/** VideoController's default listener, the no-op ScreenFactory(5) under the name its file gives it. */
typealias DefaultAction = app.ui.ScreenFactory
