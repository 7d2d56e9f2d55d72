/*
 * Drives library saves and the saved-titles list against a local Server, with no UI. session()
 * builds a ProfileSession2 for profile "p1" over the one shared ProfileListsHolder, so two pages
 * for different titles work on the same lists. LibraryRecordJob runs a numbered job on a page, and
 * the asserts read that page's searchState, pending, errorState and counter. The second test saves
 * two titles, then reads them back through AvatarPickerModel, whose choose() calls re-filter the
 * list in loadState; the last test calls Filters.apply directly.
 */
package app.browse

import app.dorvonor.actions.CatalogueRepository
import app.store.Store
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profiles.ProfileListsHolder
import server.Server
import tv.dorvonor.core.net.MediaRef
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.R

// On the Android host: a refused save's error passes through kotlinx's stack-trace recovery, which
// looks for Android's Build.
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val server = Server().start()
    private val core = Dorvonor(server.baseUrl)
    /**
     * Both pages in a test share this holder, so a save from one changes the lists the other
     * reads.
     */
    private val lists = ProfileListsHolder(Store(core, Dispatchers.IO))

    @After fun stop() = server.stop()

    private fun session(type: String, id: String, scope: kotlinx.coroutines.CoroutineScope) =
        ProfileSession2(lists, "p1", MediaRef(type, id, ""), scope) {}

    @Test fun aSaveWithAStaleRevisionShowsTheFailureAndChangesNothing() = runBlocking {
        val page = session("series", "t-harbour", this)
        val other = session("movie", "t-violet", this)
        LibraryRecordJob(0, page).execute()
        LibraryRecordJob(0, other).execute()
        assertEquals(false, page.searchState.value)
        // Per the asserts, job 2 turns searchState from false to true and leaves no pending
        // message.
        LibraryRecordJob(2, page).execute()
        assertEquals(true, page.searchState.value)
        assertNull(page.pending.value)
        LibraryRecordJob(1, page).execute()
        assertEquals(true, (page.errorState.value as tv.dorvonor.core.net.ListEntry).saved)
        // The other page still holds the revision from before the first save.
        LibraryRecordJob(2, other).execute()
        // The refusal lands as a Message in pending carrying the failed-change string, raises
        // counter to 1 and leaves searchState false.
        assertEquals(R.string.d_library_failed_change, (other.pending.value as Message).error.res)
        assertEquals(1, other.counter.intValue)
        assertEquals(false, other.searchState.value)
        // Once job 0 runs again on the other page, job 2 goes through, so p1's list ends with both
        // titles.
        LibraryRecordJob(0, other).execute()
        LibraryRecordJob(2, other).execute()
        assertEquals(true, other.searchState.value)
        assertEquals(2, lists.lists.media("p1").items.size)
    }

    @Test fun theLibraryFiltersAndSortsTheSavedTitles() = runBlocking {
        for ((type, id) in listOf("series" to "t-harbour", "movie" to "t-violet")) {
            val page = session(type, id, this)
            LibraryRecordJob(0, page).execute()
            LibraryRecordJob(2, page).execute()
            // Keeps the two saves a few milliseconds apart so time orders don't tie; the default
            // order lists the later save, Violet Hour Express, first.
            Thread.sleep(5)
        }
        // Marks the movie as watched for p1 on the server, which isWatched and the unwatched
        // filter then see.
        server.details.watched("p1", "movie", "t-violet", null, null, 0, true, 1)
        val model = AvatarPickerModel(lists, CatalogueRepository(core, ScopeOwner(Dispatchers.IO)), "p1", this)
        model.fetch()
        fun shown() = (model.loadState.value as model.LibraryState).entries.map { it.displayName }
        assertEquals(listOf("Violet Hour Express", "Harbour Lights"), shown())
        assertTrue(model.isWatched(model.facets().first { it.saved.type == "movie" }))
        model.choose(LibrarySort.SORT, FilterOption("title_asc", ""))
        assertEquals(listOf("Harbour Lights", "Violet Hour Express"), shown())
        model.choose(LibrarySort.WATCHED, FilterOption("unwatched", ""))
        assertEquals(listOf("Harbour Lights"), shown())
        // The watched choice goes back to all first, so only the type filter narrows the list to
        // the movie.
        model.choose(LibrarySort.WATCHED, FilterOption("all", ""))
        model.choose(LibrarySort.TYPE, FilterOption("movie", ""))
        assertEquals(listOf("Violet Hour Express"), shown())
        assertNull(model.selected.value)
    }

    @Test fun titlesThatSortAlikeKeepTheirIdsOrder() {
        val items = listOf("b", "a").map { SavedItem(tv.dorvonor.core.net.Saved("movie", it, "Dune", 1), null) }
        for (sort in listOf("title_asc", "added_asc", "newest")) {
            // Both items have the same type, name and number, so every sort ties and the id
            // decides: given b then a, each of title_asc, added_asc and newest returns a then b.
            assertEquals(sort, listOf("a", "b"), Filters("__all__", "__all__", "__all__", "all", sort).apply(items) { false }.map { it.saved.id })
        }
    }
}
