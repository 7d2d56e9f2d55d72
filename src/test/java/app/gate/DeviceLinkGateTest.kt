/*
 * Tests DeviceLinkGate, which picks the screen from the account session, against AccountServer's
 * test server. A session goes from none, to naming and code steps for a new device, to the profile
 * list. A start against a closed port gives the unknown-error state, and a connect replaced by
 * another keeps busy until the second ends. An opened reset link reaches the gate only while no
 * session is open.
 */
package app.gate

import app.data.ServiceCall
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import app.account.NewPasswordStep
import app.ui.content.SessionRouteCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.dorvonor.core.R
import tv.dorvonor.core.net.AccountServer
import tv.dorvonor.core.ui.Dorvonor

// Robolectric: kotlinx probes android.os.Build, which a plain JVM can't initialise for the tests after it.
@RunWith(RobolectricTestRunner::class)
class DeviceLinkGateTest : AccountServer() {
    private fun gateOn(base: String, scope: kotlinx.coroutines.CoroutineScope) =
        DeviceLinkGate(ServiceCall(Dorvonor(base, deviceLabel = "Tablet"), Dispatchers.IO, 12), scope)

    /**
     * connectJob is read again for the second join, so a job set while the first ran also ends
     * before the session is read.
     */
    private fun DeviceLinkGate.settled(): ScreenState = runBlocking { connectJob?.join(); connectJob?.join(); currentSession() }

    @Test fun theSessionStagePicksTheScreen() = runBlocking {
        val gate = gateOn(server.baseUrl, this)
        gate.connect()
        assertEquals(NoSessionState, gate.settled())
        signedUp("ann@example.com", "ann")
        gate.client.dorvonor.account.signIn("ann@example.com", "long enough pw")
        gate.connect()
        assertEquals("name", (gate.settled() as AddingDeviceState).s.newDevice.step)
        gate.renameDevice("Kitchen")
        assertEquals("code", (gate.settled() as AddingDeviceState).s.newDevice.step)
        // The space breaks the code's format, so it is turned down with the code-format error.
        gate.submitCode("12 34")
        assertEquals(R.string.dorvonor_code_format, gate.error.value?.res)
        gate.submitCode(mail("ann@example.com"))
        assertEquals(listOf("ann"), (gate.settled() as ProfilesState).list.map { it.name })
    }

    @Test fun aFailedStartShowsTheErrorState() = runBlocking {
        // Port 0 picks a free port and use closes the socket at once, so nothing listens there.
        val gate = gateOn(java.net.ServerSocket(0).use { "http://localhost:${it.localPort}" }, this)
        gate.connect()
        assertEquals(ErrorState(R.string.dorvonor_error_unknown), gate.settled())
    }

    @Test fun aRequestThatReplacesAnotherStaysBusyUntilItEnds() = runBlocking {
        val gate = gateOn(server.baseUrl, this)
        val second = CompletableDeferred<Unit>()
        // The first connect never ends on its own; the second replaces it, and busy must stay true
        // until the second completes.
        gate.launchConnect({ awaitCancellation() }, {}, {})
        // yield lets the launched coroutine start before the next call.
        yield()
        gate.launchConnect({ second.await() }, {}, {})
        yield()
        assertTrue(gate.busy.value)
        second.complete(Unit)
        gate.connectJob?.join()
        assertFalse(gate.busy.value)
    }

    // SessionRouteCoroutine's action 1: an opened link reaches the gate's store only while no session is open.
    @Test fun anOpenedResetLinkOpensItsCardOnlyWhileNoSessionIsOpen() = runBlocking {
        val gate = gateOn(server.baseUrl, this)
        // Stores the link in addState and runs SessionRouteCoroutine's routing once.
        fun open(link: String) { gate.addState.value = link; SessionRouteCoroutine(gate, null, 1).call2(this, null) }
        gate.sessionState.value = NoSessionState
        open("${server.baseUrl}/reset-password?token=abc")
        assertEquals(NewPasswordStep("abc"), gate.currentStep())
        gate.showStep(null)
        gate.sessionState.value = ProfilesState(emptyList())
        open("${server.baseUrl}/reset-password?token=def")
        assertNull(gate.currentStep())
        // With a session open, the link is dropped and addState cleared.
        assertNull(gate.addState.value)
    }
}
