package app.shelf

/** The home's shelf under the name the hero's rail gives it. */
typealias Shelf = app.catalog.RowFocusState
