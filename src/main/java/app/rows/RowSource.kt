package app.rows

/** A home row's source under the name the row-page loader gives it: the home's model. */
typealias RowSource = app.browse.CatalogViewModel
