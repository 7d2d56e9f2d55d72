package app.nav

/** The navigator under the name the detail list gives it. */
typealias Navigator = app.navigation.Navigator
