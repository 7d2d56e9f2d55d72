package routes

/** The signed-in app's tabs, in the order the tab bar shows them. */
enum class Tab { HOME, SEARCH, LIBRARY, SETTINGS }
