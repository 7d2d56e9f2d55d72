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

    // The library's grid is ComposeBlock's kind 2, its cards DetailListContent's kind 3: empty at
    // first, then a saved title's card, which a tap opens.
    @Test fun aSavedTitlesCardOpensItsDetail() {
        val app = AppDriver(StartTest.base)
        app.signUpAndOpen(server)
        app.settle { "Search" in it }
        // Nothing saved: the compiled grid's empty item.
        app.step("tap Library")
        val empty = app.settle { "Nothing saved yet" in it }
        assertTrue(empty.toString(), "Nothing saved yet" in empty)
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

    // A library that can't load shows the compiled grid's failure item with its retry.
    @Test fun aFailedLoadShowsTheFailure() {
        val app = AppDriver(StartTest.base)
        app.signUpAndOpen(server)
        app.settle { "Search" in it }
        server.stop()
        app.step("tap Library")
        val failed = app.settle { "Try again" in it }
        assertTrue(failed.toString(), "Your library didn't load" in failed && "Try again" in failed)
    }
}
