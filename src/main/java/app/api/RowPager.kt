package app.api

/** A home row's pager under the name the row-page loader gives it: the home's model. */
typealias RowPager = app.browse.CatalogViewModel
