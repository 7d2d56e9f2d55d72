package navigation

/** The navigator under the name the detail and task files give it. */
typealias Navigator = app.navigation.Navigator
