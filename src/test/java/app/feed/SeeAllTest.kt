/*
 * Opens a home row's full list through See all and checks that back returns home. The list is told
 * apart by its back control and by having no See all link of its own.
 */
package app.feed

import org.junit.After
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
class SeeAllTest {
    // The app keeps the backend it was first given: the run's one port.
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    @Test fun aHomeRowsSeeAllOpensItsFullListAndBackReturnsHome() {
        val app = AppDriver(StartTest.base)
        app.signUpAndOpen(server)
        app.settle { "Popular now" in it }
        app.step("tap See all")
        val list = app.settle { "← Back" in it }
        // Passing list.toString() as the message prints every shown text if the check fails.
        assertTrue(list.toString(), "See all" !in list && list.containsAll(listOf("Popular now", "The Lantern Keeper", "Paper Comets")))
        app.step("back")
        assertTrue("See all" in app.settle { "See all" in it })
    }
}
