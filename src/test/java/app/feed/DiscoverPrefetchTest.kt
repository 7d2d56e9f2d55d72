/*
 * Checks that the prefetch callback loads more titles only once fewer than six remain below the
 * last shown one, using a RowFilterState pager served by a test server.
 */
package app.feed

import app.browse.RowFilterState
import app.dorvonor.actions.CatalogueRepository
import app.flow.collect
import coroutines.ScopeOwner
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.Server
import tv.dorvonor.core.ui.Dorvonor

class DiscoverPrefetchTest {
    private val server = Server().start()

    @After fun stop() = server.stop()

    @Test fun fewerThanSixTitlesBelowTheLastShownLoadTheNextPages() = runBlocking {
        val pager = RowFilterState(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)), "p1", this, Calendar.getInstance().get(1)).rows.value
        // Emits count to PrefetchLambda, waits for any load it started, then returns the ids held
        // so far: with 6 left nothing loads, with 5 the next pages bring five titles.
        suspend fun left(count: Int): List<String> { flowOf(count).collect(PrefetchLambda(pager, 0)); pager.job?.join(); return pager.items.map { it.id } }
        assertEquals(emptyList<String>(), left(6))
        assertEquals(listOf("t-lantern", "t-glass", "t-paper", "t-salt", "t-violet"), left(5))
    }
}
