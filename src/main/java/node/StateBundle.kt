package node

/** A type's browse page state (its rows, their pages and load state, and the handler its row clicks go to): the catalogue model. */
typealias StateBundle = app.browse.CatalogViewModel
