/*
 * Signs up through the create-account form against a local Server and checks two outcomes: a valid
 * password leads to the confirm card with a verification mail in the outbox, and a short one is
 * refused in the app with nothing mailed. signUp types the given password into both password
 * fields and taps Create account.
 */
package app.entry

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
@Config(qualifiers = "w400dp-h1400dp")
class InstructionsFormTest {
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    private fun signUp(password: String): AppDriver {
        val app = AppDriver(StartTest.base)
        app.settle { "Create an account" in it }
        app.step("tap Create an account")
        app.settle { "Create account" in it }
        for (step in listOf("tap E-mail", "type cy@example.com", "tap Handle", "type Cy_Fan", "tap Password", "type $password", "tap Repeat password", "type $password")) app.step(step)
        app.step("tap Create account")
        return app
    }

    @Test fun signingUpLandsOnTheEmailConfirmation() {
        val app = signUp("long enough pw")
        assertTrue("We sent a code to cy@example.com." in app.settle { "Confirm your e-mail address" in it })
        assertTrue(server.accounts.outbox.any { it.to == "cy@example.com" && it.kind == "verification" })
    }

    @Test fun aShortPasswordIsRefusedBeforeAnythingIsSent() {
        val app = signUp("short")
        // settle is given only a number here; the refusal must appear exactly twice among the
        // texts.
        assertTrue(app.settle(1000).count { it == "Use at least 8 characters for the password." } == 2)
        assertTrue(server.accounts.outbox.isEmpty())
    }
}
