/*
 * Drives the whole app through AppDriver against a Server on StartTest's port, signing in with an
 * account that was registered but not confirmed, and checks the confirm-e-mail card. The server's
 * account clock reads the test's clock field, so a test moves time forward without waiting. mail()
 * takes the secret from the newest outbox message sent to an address. The three tests cover a
 * resend with a wrong then a right code, leaving through a different address, and a resend refused
 * as too soon.
 */
package app.entry

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ConfirmEmailScreenTest {
    private val server = Server().start(StartTest.port)
    private var clock = System.currentTimeMillis()

    init {
        // Set in init, before any request, so every server time check reads the field the tests
        // advance.
        server.accounts.now = { clock }
    }

    @After fun stop() = server.stop()

    private fun mail(to: String) = server.accounts.outbox.last { it.to == to }.secret

    @Test fun aNewAccountConfirmsItsAddressWithTheMailedCode() {
        AccountProfilesApi(DorvonorHttp(StartTest.base), "Phone").register("bo@example.com", "long enough pw", "bobby", null, true)
        val app = AppDriver(StartTest.base)
        app.settle { "Sign in" in it }
        for (step in listOf("tap E-mail", "type bo@example.com", "tap Password", "type long enough pw", "tap Sign in")) app.step(step)
        val card = app.settle { "Confirm your e-mail address" in it }
        assertTrue("We sent a code to bo@example.com." in card && "Use a different address" in card)
        // 61 000 ms takes the clock past the 60 seconds the refusal text names, so the resend is
        // accepted; the last test skips this and gets the refusal.
        clock += 61_000
        app.step("tap Send a new code")
        assertTrue("We sent a new code." in app.settle { "We sent a new code." in it })
        app.step("tap Code")
        app.step("type 000000")
        app.step("tap Confirm")
        // Matched by prefix, so whatever follows that first sentence doesn't matter.
        assertTrue(app.settle { s -> s.any { it.startsWith("That code is not right.") } }.any { it.startsWith("That code is not right.") })
        app.step("tap Code")
        app.step("type " + mail("bo@example.com"))
        app.step("tap Confirm")
        // Waits until no text holds Confirm; the assert's expected value is the empty list, so a
        // failure prints the texts still holding it.
        assertEquals(emptyList<String>(), app.settle { "Confirm" !in it }.filter { "Confirm" in it })
    }

    @Test fun aDifferentAddressSignsOutBackToSignIn() {
        AccountProfilesApi(DorvonorHttp(StartTest.base), "Phone").register("cy@example.com", "long enough pw", "cyrus", null, true)
        val app = AppDriver(StartTest.base)
        app.settle { "Sign in" in it }
        for (step in listOf("tap E-mail", "type cy@example.com", "tap Password", "type long enough pw", "tap Sign in")) app.step(step)
        app.settle { "Use a different address" in it }
        app.step("tap Use a different address")
        val shown = app.settle { "Use a different address" !in it }
        assertTrue("Use a different address" !in shown && "Create an account" in shown)
    }

    @Test fun aNewCodeTooSoonShowsTheRefusalNotTheNotice() {
        AccountProfilesApi(DorvonorHttp(StartTest.base), "Phone").register("di@example.com", "long enough pw", "dinah", null, true)
        val app = AppDriver(StartTest.base)
        app.settle { "Sign in" in it }
        for (step in listOf("tap E-mail", "type di@example.com", "tap Password", "type long enough pw", "tap Sign in")) app.step(step)
        app.settle { "Use a different address" in it }
        app.step("tap Send a new code")
        val shown = app.settle { s -> s.any { it.startsWith("Too many tries.") } }
        assertTrue("We sent a new code." !in shown && "Too many tries. Wait 60 seconds and try again." in shown)
    }
}
