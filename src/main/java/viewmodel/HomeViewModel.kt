package viewmodel

/** The home's model and states under the names the player's task group gives them. */
typealias HomeViewModel = app.browse.CatalogViewModel
typealias HomeReady = app.browse.LoadingState
typealias HomeError = app.browse.FailureEvent
