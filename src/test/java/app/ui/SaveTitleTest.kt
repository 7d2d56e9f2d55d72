/*
 * Signs a new user up through the app driver against a local server, then walks search, a title's
 * detail and the library by tapping visible text. Each step waits with settle for a known label
 * before the next, since a tap acts on whatever the screen shows right then.
 */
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
        app.signUpAndOpen(server)
        app.settle { "Search" in it }
        // One semicolon-separated script: open Search, focus the title field, type "our", which
        // matches Harbour Lights.
        for (step in "tap Search;tap Search titles;type our".split(';')) app.step(step)
        app.settle { "Harbour Lights" in it }
        app.step("tap Harbour Lights")
        app.settle { "Save" in it }
        app.step("tap Save")
        // settle returns the texts it waited for, so the assertion checks the "Saved" label
        // itself.
        assertTrue(app.settle { "Saved" in it }.contains("Saved"))
        app.step("tap Library")
        assertTrue(app.settle { "Harbour Lights" in it }.contains("Harbour Lights"))
    }
}
