/*
 * Tests the device-link gate's actions against a local Server on the StartTest port. The first
 * test signs ann in through the app's screens with AppDriver, asks for a new e-mailed code, and
 * then cancels. The second test runs ViewModelAction directly on a DeviceLinkGate that is in an
 * error state. The server's outbox supplies both the mailed secrets and the count of mails sent.
 */
package app.gate

import app.data.ServiceCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.core.R
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

/** The gate's actions as its screens call them: a new device code with its notice, giving up the device, and starting over. */
@RunWith(RobolectricTestRunner::class)
class ViewModelActionTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server on the fixed
     * port that StartTest.base points at.
     */
    private val server = Server().start(StartTest.port)

    /**
     * Stopping the server frees the port for the next test's server.
     */
    @After fun stop() = server.stop()

    /**
     * Returns the secret of the newest mail sent to the address; last throws
     * NoSuchElementException if no such mail exists.
     */
    private fun mail(to: String) = server.accounts.outbox.last { it.to == to }.secret

    // Tall enough for the code card's last buttons.
    @Config(qualifiers = "w411dp-h1200dp")
    @Test fun aNewCodeShowsTheNoticeAndCancellingSignsOut() {
        // The account is registered and confirmed over HTTP before the app starts, so the sign-in
        // on screen finds a confirmed account.
        AccountProfilesApi(DorvonorHttp(StartTest.base), "Phone").run {
            register("ann@example.com", "long enough pw", "ann", null, true)
            confirmEmail(mail("ann@example.com"))
        }
        val app = AppDriver(StartTest.base)
        app.settle { "Sign in" in it }
        for (step in listOf("tap E-mail", "type ann@example.com", "tap Password", "type long enough pw", "tap Sign in")) app.step(step)
        app.settle { "Name this device" in it }
        app.step("tap Add this device")
        app.settle { "Check your e-mail" in it }
        // The outbox size is taken before the tap, so the later check proves the tap sent exactly
        // one more mail.
        val sent = server.accounts.outbox.size
        app.step("tap Send a new code")
        // settle returns the screen's texts, so the assertion fails if the notice never appears
        // within the wait.
        assertTrue("We sent a new code." in app.settle { "We sent a new code." in it })
        assertEquals(sent + 1, server.accounts.outbox.size)
        app.step("tap Cancel and sign out")
        assertTrue("Forgot your password?" in app.settle { "Forgot your password?" in it })
    }

    @Test fun tryingAgainShowsTheConnectingScreenUntilTheSessionAnswers() = runBlocking {
        // The gate's connect job is launched in this runBlocking scope.
        val gate = DeviceLinkGate(ServiceCall(Dorvonor(StartTest.base, deviceLabel = "Tablet"), Dispatchers.IO, 12), this)
        // An error state is set first so that trying again has a state to leave.
        gate.sessionState.value = ErrorState(R.string.dorvonor_error_unknown)
        ViewModelAction(gate, 3).invoke()
        // This is checked before the connect job is joined, while the gate shows the connecting
        // state.
        assertEquals(SessionState, gate.currentSession())
        // join waits for the connect attempt to finish; the safe call skips waiting when no job
        // was set.
        gate.connectJob?.join()
        // No account has signed in on this core, so the session answers with NoSessionState.
        assertEquals(NoSessionState, gate.currentSession())
    }
}
