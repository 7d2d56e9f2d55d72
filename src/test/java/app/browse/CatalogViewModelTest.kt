/*
 * Tests CatalogViewModel against a local Server that each test starts and stops afterwards, with
 * the model built on a CatalogueRepository over that server's base URL. They cover the home's
 * first load, paged row loading through RowLoadAction, a retry and a failed load.
 */
package app.browse

import app.dorvonor.actions.CatalogueRepository
import app.feed.RowLoadAction
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.Server
import tv.dorvonor.core.R
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.ui.Dorvonor

class CatalogViewModelTest {
    private val server = Server().start()

    @After fun stop() = server.stop()

    /**
     * runBlocking returns only once the coroutines that load launches in its scope have finished,
     * so callers read a settled model; perRow is the page size.
     */
    private fun home(perRow: Int) = runBlocking {
        CatalogViewModel(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)), "p1", this, perRow).also { it.load() }
    }

    @Test fun theHomeKeepsItsRowsWithTitlesAndSetsTheEmptyOnesApart() {
        val home = home(20)
        // After a completed load the state holds LoadingState, titled rows keep their order, and
        // "Coming soon" is set apart in emptyRows.
        assertEquals(LoadingState, home.state.value)
        assertEquals(listOf("Popular now", "Top picks this week", "New arrivals"), home.rows.map { it.title })
        assertEquals(listOf("Coming soon"), home.emptyRows.map { it.title })
        assertEquals(home.rows[0].items, home.items.value)
    }

    @Test fun aRowLoadsOnePageAtATimeUntilItsLast() = runBlocking {
        // The model runs in the test's own scope, so each load it launches is a child job that
        // settle can wait for; pages hold two titles here.
        val home = CatalogViewModel(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)), "p1", this, 2).also { it.load() }
        val row = home.rows[0]
        val more = RowLoadAction(4, home, row)
        // Joins only the children that exist at the call, so each settle waits for the loads asked
        // for so far.
        suspend fun settle() = coroutineContext.job.children.toList().joinAll()
        // The second asks while the first page is loading, and is dropped.
        more(); more(); settle()
        assertEquals(listOf("t-lantern", "t-harbour", "t-glass", "t-north"), home.pages[row.id]!!.items.map { it.id })
        more(); settle(); more(); settle()
        // The last request brings only t-paper, and a null nextIndex marks that no page is left.
        assertEquals(listOf("t-lantern", "t-harbour", "t-glass", "t-north", "t-paper"), home.pages[row.id]!!.items.map { it.id })
        assertEquals(null, home.pages[row.id]!!.nextIndex)
    }

    @Test fun aRetryShowsTheLoadingThenTheRows() = runBlocking {
        val home = CatalogViewModel(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)), "p1", this)
        // Right after retry, before its load finishes, the state is DiscoverLoaded; once the
        // children are joined it is LoadingState with three rows.
        home.retry()
        assertEquals(DiscoverLoaded, home.state.value)
        coroutineContext.job.children.toList().joinAll()
        assertEquals(LoadingState, home.state.value)
        assertEquals(3, home.rows.size)
    }

    @Test fun aFailedLoadShowsTheCatalogueMessage() {
        // With the server stopped the load fails, and the state carries the catalogue-failed
        // string as a FailureEvent.
        server.stop()
        assertEquals(FailureEvent(Msg(R.string.dorvonor_catalogue_failed)), home(20).state.value)
    }
}
