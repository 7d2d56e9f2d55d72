package app.browse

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
class LibraryCardTest {
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    // The library's cards are DetailListContent's kind 3: a tap opens the saved title's detail.
    @Test fun aSavedTitlesCardOpensItsDetail() {
        val app = AppDriver(StartTest.base)
        app.signUpAndOpen(server)
        app.settle { "Search" in it }
        for (s in listOf("tap Search", "tap Search titles", "type our")) app.step(s)
        app.settle { "Harbour Lights" in it }
        app.step("tap Harbour Lights")
        app.settle { "Save" in it }
        app.step("tap Save")
        app.settle { "Saved" in it }
        app.step("tap Library")
        app.settle { "Sort:" in it && "Harbour Lights" in it }
        app.step("tap Harbour Lights")
        val detail = app.settle { "Season 1" in it }
        assertTrue(detail.toString(), "Sort:" !in detail && "Season 2" in detail)
    }
}
