package nav

/** The navigator's entry, as the routed content reads it: the route. */
typealias NavEntry = constants.Route
