package routes

/** The "see all" route under the name the Kotlin screens give it. */
typealias RowListRoute = constants.RowListRoute
