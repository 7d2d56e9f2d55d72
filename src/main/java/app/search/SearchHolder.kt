package app.search

/** SwitchThunk's name for the search screen's state, whose list it counts (kind 7). */
typealias SearchHolder = app.results.ResultsList
