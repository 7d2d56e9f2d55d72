/*
 * Opens the Movies page from home and checks it shows movie rows and genres but no series. It then
 * opens one genre and checks that its grid holds only that genre's titles.
 */
package app.feed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TypePageTest {
    // The app keeps the backend it was first given: the run's one port.
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    @Test fun homesMoviesShowsTheirRowsAndAGenreOnlyItsTitles() {
        val app = AppDriver(StartTest.base)
        app.signUpAndOpen(server)
        app.settle { "Movies" in it }
        app.step("tap Movies")
        val page = app.settle { "Popular" in it }
        assertTrue(page.toString(), page.containsAll(listOf("Drama", "Thriller", "Popular", "Glass Orchard", "Salt and Ember")) && "Harbour Lights" !in page)
        // Steps run in order: the genre, a 1500 ms wait, then a scroll so the grid's end text can
        // show.
        for (step in "tap Thriller;wait 1500;scroll".split(';')) app.step(step)
        val shown = app.settle { "Everything under Thriller" in it }
        // The grid's titles, between its head and its end.
        val grid = shown.subList(shown.lastIndexOf("Thriller"), shown.indexOf("Everything under Thriller"))
        // lastIndexOf finds the grid head, since Thriller also shows earlier among the genres;
        // only known catalogue titles are kept, de-duplicated, leaving just the thriller.
        assertEquals(shown.toString(), listOf("Salt and Ember"), grid.filter { it in listOf("The Lantern Keeper", "Glass Orchard", "Paper Comets", "Salt and Ember", "Violet Hour Express") }.distinct())
    }
}
