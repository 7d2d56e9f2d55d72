package app.ui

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
class SaveTitleTest {
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    @Test fun aTitleSavedFromItsDetailIsInTheLibrary() {
        val app = AppDriver(StartTest.base)
        app.settle { "Create an account" in it }
        for (step in "tap Create an account;tap you@example.com;type ann@example.com;tap e.g. film-fan;type ann;tap Your password;type long enough pw;tap Type it again;type long enough pw;tap Create account".split(';')) app.step(step)
        app.settle { "Confirm" in it }
        app.step("tap 123456")
        app.step("type " + server.accounts.outbox.last().secret)
        app.step("tap Confirm")
        app.settle { "ann" in it }
        app.step("tap ann")
        app.settle { "Search" in it }
        for (step in "tap Search;tap Search titles;type our".split(';')) app.step(step)
        app.settle { "Harbour Lights" in it }
        app.step("tap Harbour Lights")
        app.settle { "Save" in it }
        app.step("tap Save")
        assertTrue(app.settle { "Saved" in it }.contains("Saved"))
        app.step("tap Library")
        assertTrue(app.settle { "Harbour Lights" in it }.contains("Harbour Lights"))
    }
}
