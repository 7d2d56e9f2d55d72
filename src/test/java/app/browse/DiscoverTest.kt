/*
 * Drives RowFilterState through filter changes against a local server: the default catalogue, a
 * genre, a type change, and a failing catalogue retried on a server restarted on the same port.
 * The year passed in is the current one from Calendar.
 */
package app.browse

import app.dorvonor.actions.CatalogueRepository
import coroutines.ScopeOwner
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import server.Server
import tv.dorvonor.core.ui.Dorvonor

class DiscoverTest {
    private var server = Server().start()

    @After fun stop() = server.stop()

    @Test fun aFilterChangeLoadsItsCatalogueAndPagesRunToTheEndOrFailAndRetry() = runBlocking {
        val discover = RowFilterState(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)), "p1", this, Calendar.getInstance().get(1))
        // Starts the current rows' load, waits for its job and returns the ids; rows.value is read
        // each time because a filter change replaces the grid.
        suspend fun more(): List<String> = discover.rows.value.run { start(); job?.join(); items.map { it.id } }
        // The popular movies fit one page; there it ends.
        assertEquals(listOf("t-lantern", "t-glass", "t-paper", "t-salt", "t-violet"), more())
        assertEquals(null, discover.rows.value.nextPage.value)
        // A genre is a new catalogue: its grid replaces the old one.
        discover.updateFilters(discover.getFilters().copy(genre = "14"))
        assertEquals(listOf("t-glass"), more())
        // The row id joins the type and the genre.
        assertEquals("movie.genre:14", discover.rows.value.row.value!!.id)
        // Another type drops the genre.
        discover.updateFilters(discover.getFilters().copy(type = "series"))
        assertEquals(listOf("t-harbour", "t-north", "t-tide"), more())
        // The port is kept so the restarted server answers at the base URL the repository already
        // holds.
        val port = server.port
        server.stop()
        discover.updateFilters(discover.getFilters().copy(catalog = CatalogRef.TOP_RATED))
        more()
        // A failed page leaves the grid with an error, not loading and with no items.
        assertTrue(discover.rows.value.hasError() && !discover.rows.value.isLoading() && discover.rows.value.items.isEmpty())
        // The retry loads the failed page again.
        server = Server().start(port)
        // Starting the failed grid again loads its page from the new server and clears the error.
        assertEquals(listOf("t-harbour", "t-north", "t-tide"), more())
        assertTrue(!discover.rows.value.hasError())
    }
}
