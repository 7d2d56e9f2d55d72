package animation.content

/** The home's shelf under the name the home list's body gives it. */
typealias AnimatedEntryContent = app.catalog.RowFocusState
