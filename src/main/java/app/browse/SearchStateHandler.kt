/*
 * A single function object that updates a SearchViewModel according to kind: 0 stores the last
 * query, 1 stores a SearchState, and any other value passes a query to setQuery with false.
 */
package app.browse

import tv.dorvonor.core.net.SearchState

class SearchStateHandler(val viewModel: SearchViewModel, val kind: Int) : ((Any?) -> Any?) {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Each branch casts p1 without a check, so an argument of the wrong type throws
                // ClassCastException.
                val query = p1 as String
                viewModel.lastQuery = query
                return Unit
            }
            1 -> {
                val state = p1 as SearchState
                viewModel.searchState = state
                return Unit
            }
            else -> {
                val externalQuery = p1 as String
                viewModel.setQuery(externalQuery, false)
                return Unit
            }
        }
    }
}
