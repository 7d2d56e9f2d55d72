package app.browse

/** The home's failure under the name its retry item gives it. */
typealias CatalogFailure = FailureEvent
