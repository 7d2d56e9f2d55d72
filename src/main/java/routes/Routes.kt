package routes

/** The routes under the names the Kotlin screens give them: the classes of package constants. */
typealias Route = constants.Route
typealias HomeRoute = constants.HomeRoute
typealias TitleRoute = constants.TitleRoute
typealias SearchRoute = constants.SearchRoute
typealias BrowseRoute = constants.BrowseRoute
typealias PersonRoute = constants.PersonRoute
typealias ProfilesRoute = constants.ProfilesRoute
typealias SettingsRoute = constants.SettingsRoute
