/*
 * Drives the discover screen's sort, watched, year and genre pickers on a movie BrowseRoute and
 * checks the grid after each pick. Before the screen loads, the server records Glass Orchard as
 * watched for profile p1, so the watched filters have a title to split off. Each picker is opened
 * by tapping its current label and closed by tapping a choice. The grid is read as the movie
 * titles below the Discover heading.
 */
package app.ui

import constants.BrowseRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.mobile.MainActivity
import tv.dorvonor.mobile.settle

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class DiscoverPickersTest {
    private val server = Server().start()

    @After fun stop() = server.stop()

    @Test fun theSortWatchedGenreAndYearPickersChangeTheGrid() {
        // Done before the activity is built, so the first load already sees this watched record.
        server.details.watched("p1", "movie", "t-glass", null, null, 0, true, 1)
        BrowseActivity.baseUrl = server.baseUrl
        val route = BrowseRoute("movie", null)
        BrowseActivity.route = route
        BrowseActivity.app = Robolectric.buildActivity(MainActivity::class.java).get()
        val activity = Robolectric.buildActivity(BrowseActivity::class.java).setup().get()
        val view = activity.view
        val movies = listOf("The Lantern Keeper", "Glass Orchard", "Paper Comets", "Salt and Ember", "Violet Hour Express")
        // The grid's titles, under the screen's heading.
        fun grid() = view.settle(1000).let { it.drop(it.indexOf("Discover")) }.filter { it in movies }.distinct()
        view.settle { "Violet Hour Express" in it }
        // && stops at the first tap that finds nothing, so the assertion fails on the picker that
        // is missing.
        assertTrue(view.tap("Sort: Catalogue order") && view.tap("Name"))
        assertEquals(movies.sorted(), grid())
        assertTrue(view.tap("Watched: All") && view.tap("Not finished"))
        // Not finished leaves the sorted list without the one watched title.
        assertEquals(movies.sorted() - "Glass Orchard", grid())
        assertTrue(view.tap("Watched: Not finished") && view.tap("Finished"))
        assertEquals(listOf("Glass Orchard"), grid())
        // Watched is set back to All before the year is picked, so only the year filters the grid,
        // and it leaves a single title.
        assertTrue(view.tap("Watched: Finished") && view.tap("All") && view.tap("Year: Any year") && view.tap("2023"))
        assertEquals(listOf("Salt and Ember"), grid())
        assertTrue(view.tap("Genre: All") && view.tap("Drama"))
        // The empty message names the picked year.
        val empty = view.settle { "No titles from 2023 match these filters" in it }
        assertTrue(empty.toString(), "No titles from 2023 match these filters" in empty && empty.none { it in movies })
        // None of the picks navigated away from the discover route.
        assertEquals(route, activity.navigator.current)
    }
}
