/*
 * Drives MainActivity through AppDriver against the local Server, covering the startup gate. It
 * shows sign-in when the server is up and Try again when it is down. After sign-up and opening a
 * profile it reaches home, and back returns to the picker. Every test uses the shared port, and
 * stop shuts down whatever server a test started.
 */
package tv.dorvonor.mobile

import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private var server: Server? = null

    /**
     * server is still null when a test fails before starting one, hence the safe call.
     */
    @After fun stop() {
        server?.stop()
    }

    @Test fun withTheServerUpAndNoSessionTheGateShowsSignIn() {
        server = Server().start(port)
        val app = AppDriver(base)
        val shown = app.settle { "Sign in" in it }
        assertTrue("Sign in" in shown)
        assertFalse("Try again" in shown)
    }

    @Test fun withTheServerDownTheStatusScreenOffersTryAgainWhichConnectsOnceItIsUp() {
        // No server listens on port yet, so the app's first request fails and lands on the status
        // screen.
        val app = AppDriver(base)
        val failed = app.settle { "Try again" in it }
        // The whole visible text must be exactly the message and the button.
        assertEquals(listOf("Something went wrong. Check your connection and try again.", "Try again"), failed)
        // The same port matters: the app keeps the address it was first given, so only a server
        // there is reachable by Try again.
        server = Server().start(port)
        app.step("tap Try again")
        assertTrue("Sign in" in app.settle { "Sign in" in it })
    }

    @Config(qualifiers = "w411dp-h891dp")
    @Test fun anOpenedProfileShowsHomeAndBackReturnsToThePicker() {
        server = Server().start(port)
        val app = AppDriver(base)
        app.signUpAndOpen(server!!)
        val home = app.settle { "Popular now" in it }
        assertTrue("The Lantern Keeper" in home)
        assertFalse("You're offline. Check your connection." in home)
        app.step("scroll")
        assertTrue("New arrivals" in app.settle { "New arrivals" in it })
        app.step("back")
        assertTrue("Who's watching?" in app.settle { "Who's watching?" in it })
    }

    companion object {
        /** One port for the whole run: the app keeps the backend it was first given. */
        val port = ServerSocket(0).use { it.localPort }
        val base = "http://localhost:$port"
    }
}
