/*
 * Exercises row paging and a type's store against a test server. One test pages a row with
 * LoadMoreAction until nextPage is null. The other runs LoadBlock once and reads the store's
 * visible rows and its genre pairs.
 */
package app.feed

import app.catalog.CatalogueBrowser
import app.dorvonor.actions.CatalogueRepository
import app.load.LoadBlock
import app.node.ProfileStore
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.Server
import tv.dorvonor.core.ui.Dorvonor

class RowListTest {
    private val server = Server().start()

    @After fun stop() = server.stop()

    @Test fun showMoreLoadsTheRowsNextPageUntilItsLast() = runBlocking {
        val list = ItemState(CatalogueBrowser(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)), "p1", "popular", this, 2))
        val pager = list.state.pager
        // The pager must already have a job, since !! throws otherwise; joining waits for the load
        // just started.
        suspend fun settle() = pager.job!!.join()
        settle()
        assertEquals("Popular now", pager.row.value!!.title)
        assertEquals(listOf("t-lantern", "t-harbour"), pager.items.map { it.id })
        // From 2 titles, two more loads bring 4 and then 5; the row has no page after that, so
        // nextPage ends null.
        LoadMoreAction(pager, 0)(); settle()
        LoadMoreAction(pager, 0)(); settle()
        assertEquals(listOf("t-lantern", "t-harbour", "t-glass", "t-north", "t-paper"), pager.items.map { it.id })
        assertEquals(null, pager.nextPage.value)
    }

    @Test fun aTypesStoreLoadsItsBrowseScreensRowsAndGenres() = runBlocking {
        val store = ProfileStore(CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO)), "p1", "tv", this)
        LoadBlock(store, null, 2).invoke(this)
        assertEquals(listOf("tv.popular", "tv.top", "tv.new"), store.visibleRows.value.map { it.id })
        // h holds the genres as id and label pairs in the server's order.
        assertEquals(listOf("tv.genre:18" to "Drama", "tv.genre:10749" to "Romance"), store.h.value)
    }
}
