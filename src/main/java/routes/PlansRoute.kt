package routes

/** The plans' route under the name the Kotlin screens give it. */
typealias PlansRoute = constants.PlansRoute
