/*
 * Holds the search screen's Compose state and passes query text on to a SearchQuery. That
 * SearchQuery is built from two SearchStateHandler callbacks and a selection callback that sets
 * selectedProduct.
 */
package app.browse

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.dorvonor.actions.CatalogueRepository
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.SearchQuery
import tv.dorvonor.core.net.SearchState

class SearchViewModel(
    val navigator: CatalogueRepository,
    val profileId: String,
    val scope: CoroutineScope,
    val mediaRegion: String?,
) {
    var queryText by mutableStateOf("")
    var searchState by mutableStateOf<SearchState>(SearchState.Idle)
    var selectedProduct by mutableStateOf<Item?>(null)
    var error by mutableStateOf<ErrorState?>(null)

    var lastQuery = ""
    val searchQuery = SearchQuery(
        SearchStateHandler(this, 1),
        SearchStateHandler(this, 0),
        { selectedProduct = it },
    )

    fun setQuery(t: String, now: Boolean) {
        queryText = t
        // The error is cleared before the query is forwarded, so every edit starts without a stale
        // error shown.
        error = null
        searchQuery.set(t, now)
    }

    companion object {
        val DEFAULT_FILTERS: List<String> = listOf("movie.popular", "tv.popular", "movie.genre:16")
    }
}
