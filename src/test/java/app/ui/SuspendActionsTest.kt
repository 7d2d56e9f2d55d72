/*
 * Checks how SuspendActions built with 4 schedules a search model's typed query: with a result
 * selected, the state becomes Due after SearchQuery.PAUSE_MS, and with no selection it becomes Due
 * after 0 ms. The model's core points at localhost:1, and only the scheduled state is read.
 */
package app.ui

import app.browse.SearchViewModel
import app.dorvonor.actions.CatalogueRepository
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.SearchQuery
import tv.dorvonor.core.net.SearchState
import tv.dorvonor.core.ui.Dorvonor

class SuspendActionsTest {
    @Test fun searchKindRunsTheTypedQueryAtOnceOnlyWhileNoResultIsChosen() = runBlocking {
        val search = SearchViewModel(CatalogueRepository(Dorvonor("http://localhost:1"), ScopeOwner(Dispatchers.IO)), "p1", this, "")
        search.setQuery("salt", false)
        search.selectedProduct = Item("1", "movie", "Salt and Ember", null, "2020")
        SuspendActions(search, 4)(this)
        // Lets the coroutine started on the runBlocking scope run before the state is read.
        yield()
        assertEquals(SearchQuery.PAUSE_MS, (search.searchState as SearchState.Due).delayMs)
        // Clearing the selection before the second run is the only change, so the delay difference
        // comes from it.
        search.selectedProduct = null
        SuspendActions(search, 4)(this)
        yield()
        assertEquals(0L, (search.searchState as SearchState.Due).delayMs)
    }
}
