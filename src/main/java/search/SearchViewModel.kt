/*
 * Gives app.browse's search view model a name inside package search.
 */
package search

typealias SearchViewModel = app.browse.SearchViewModel
