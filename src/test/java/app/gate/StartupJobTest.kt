/*
 * Runs the gate's StartupJob and SessionJob through launchConnect and routes their answers as the
 * gate does, then checks the screen that results. Here StartupJob 4 reads the session, 0 leaves no
 * session, and 2 sends a new device code; SessionJob 1 names the device and 0 confirms the code.
 */
package app.gate

import app.data.ServiceCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.dorvonor.core.net.AccountServer
import tv.dorvonor.core.net.Session
import tv.dorvonor.core.ui.Dorvonor

/** The gate's account jobs, routed as the gate routes an answer: the session, and the new device's steps. */
@RunWith(RobolectricTestRunner::class)
class StartupJobTest : AccountServer() {
    private fun CoroutineScope.gate() = DeviceLinkGate(ServiceCall(Dorvonor(server.baseUrl, deviceLabel = "Tablet"), Dispatchers.IO, 12), this)

    private fun DeviceLinkGate.run(job: suspend () -> Any?): ScreenState = runBlocking {
        // Answers are routed as a Session and failures go to setError; connectJob is joined twice,
        // the second time whichever job is then current.
        launchConnect(job, { route(it as Session) }, { setError(it) })
        connectJob?.join(); connectJob?.join()
        currentSession()
    }

    private fun ScreenState.step() = (this as AddingDeviceState).s.newDevice.step

    @Test fun theJobsRunTheSessionAndTheNewDevicesSteps() = runBlocking {
        val gate = gate()
        assertEquals(NoSessionState, gate.run(StartupJob(gate, null, 4)))
        signedUp("ann@example.com", "ann")
        gate.client.dorvonor.account.signIn("ann@example.com", "long enough pw")
        assertEquals("name", gate.run(StartupJob(gate, null, 4)).step())
        assertEquals(NoSessionState, gate.run(StartupJob(gate, null, 0)))
        // Signed in again, since action 0 left no session.
        gate.client.dorvonor.account.signIn("ann@example.com", "long enough pw")
        assertEquals("code", gate.run(SessionJob(gate, "Kitchen", 1)).step())
        val sent = server.accounts.outbox.size
        assertEquals("code", gate.run(StartupJob(gate, null, 2)).step())
        // One more mail in the outbox shows action 2 sent a new code.
        assertEquals(sent + 1, server.accounts.outbox.size)
        assertEquals(listOf("ann"), (gate.run(SessionJob(gate, mail("ann@example.com"), 0)) as ProfilesState).list.map { it.name })
    }
}
