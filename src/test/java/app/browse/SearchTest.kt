/*
 * Runs SearchViewModel with a ResultsList collecting its results, against a local Server that the
 * test stops and restarts to force a failure and then a retry. The type helper sets a query, or
 * retries on empty text, then polls until the results object changes and stops loading. Snapshot
 * notifications are sent by hand because no UI frame sends them here.
 */
package app.browse

import androidx.compose.runtime.snapshots.Snapshot
import app.dorvonor.actions.CatalogueRepository
import app.results.ResultsList
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import server.Server
import tv.dorvonor.core.ui.Dorvonor

class SearchTest {
    /**
     * A var, since the test replaces the server with a new one on the same port.
     */
    private var server = Server().start()

    @After fun stop() = server.stop()

    @Test fun resultsComeGroupedMoviesThenSeriesAndAFailureRetries() = runBlocking {
        val search = SearchViewModel(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)), "p1", this, "")
        val list = ResultsList(search)
        val running = launch { list.run() }
        suspend fun type(text: String, now: Boolean = true): Results {
            val before = list.results.value
            if (text.isNotEmpty()) search.setQuery(text, now) else list.retry()
            Snapshot.sendApplyNotifications()
            // Compared by identity, so any new Results object that has finished loading ends the
            // wait.
            while (list.results.value.let { it === before || it!!.loading }) delay(20)
            return list.results.value!!.also { Snapshot.sendApplyNotifications() }
        }
        val found = type("our")
        assertEquals(listOf("movie", "series"), found.sections.map { it.type })
        assertEquals(listOf("Violet Hour Express", "Harbour Lights"), found.sections.map { (it.items.single() as tv.dorvonor.core.net.Item).name })
        assertEquals(0, type("zzz").sections.size)
        assertNull(search.error)
        val port = server.port
        server.stop()
        // With the server down the query gives no sections and sets error; the retry after the
        // restart runs salt again and finds its one title.
        assertEquals(0, type("salt").sections.size)
        assertNotNull(search.error)
        server = Server().start(port)
        assertEquals("Salt and Ember", (type("").sections.single().items.single() as tv.dorvonor.core.net.Item).name)
        assertNull(search.error)
        running.cancel()
    }
}
