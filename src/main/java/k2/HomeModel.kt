package k2

/** The home's model under the name the row and section contents give it. */
typealias b1_2 = app.browse.CatalogViewModel
