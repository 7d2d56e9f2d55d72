/*
 * Tests ProfileActionCoroutine on a gate whose device has been added to an account with a
 * PIN-locked profile. Action 1 unlocks a profile with its PIN and must run on the client's
 * dispatcher. Action 0 runs a session request and handles its failure: 404 device-not-found is
 * asked again and ends Admitted, 401 account-required gives SIGNED_OUT, and other errors are
 * thrown. io counts dispatches so the test can see the work reached that dispatcher.
 */
package app.gate

import app.data.ServiceCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.dorvonor.core.net.AccountServer
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.SIGNED_OUT
import tv.dorvonor.core.net.Session
import tv.dorvonor.core.ui.Dorvonor
import kotlin.coroutines.CoroutineContext

// Robolectric: kotlinx probes android.os.Build, which a plain JVM can't initialise for the tests after it.
@RunWith(RobolectricTestRunner::class)
class ProfileActionCoroutineTest : AccountServer() {
    /** The client's dispatcher, counting the blocks sent to it. */
    private val io = object : CoroutineDispatcher() {
        var dispatched = 0
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            dispatched++
            Dispatchers.IO.dispatch(context, block)
        }
    }

    /** A gate on a device added to ann's account, whose profile has the PIN 1234. */
    private fun admittedGate(scope: kotlinx.coroutines.CoroutineScope): DeviceLinkGate {
        // phone is the first signed-up device, whose api sets the PIN below.
        val phone = signedUp("ann@example.com", "ann")
        val gate = DeviceLinkGate(ServiceCall(Dorvonor(server.baseUrl, deviceLabel = "Tablet"), io, 12), scope)
        gate.client.dorvonor.account.run {
            signIn("ann@example.com", "long enough pw")
            // Naming the device and confirming the mailed code admits it.
            finishDevice("Tablet")
            confirmDevice(mail("ann@example.com"))
            phone.api.setPin(profiles().single().id, "1234", null)
        }
        return gate
    }

    /**
     * Casts the failure to ApiError; a block that does not fail makes the cast throw, failing the
     * test.
     */
    private fun fails(block: suspend () -> Any?) = runBlocking { runCatching { block() }.exceptionOrNull() as ApiError }

    @Test fun aProfileUnlocksWithItsPinOnTheClientsDispatcher() = runBlocking {
        val gate = admittedGate(this)
        val ann = gate.client.loadProfiles().single()
        // Reset so only the unlock's dispatches count.
        io.dispatched = 0
        val unlock = async { ProfileActionCoroutine(gate, ann, "1234", 1)() }
        assertEquals(Unit, unlock.await())
        assertTrue(io.dispatched > 0)
        // A wrong PIN fails with pin-invalid.
        assertEquals("pin-invalid", fails(ProfileActionCoroutine(gate, ann, "1235", 1)).code)
    }

    @Test fun aFailedSessionRequestIsAskedAgainOrSignsOutOrFails() = runBlocking {
        val gate = admittedGate(this)
        val moved: suspend () -> Session = { throw ApiError(404, "device-not-found") }
        assertTrue(ProfileActionCoroutine(gate, moved, null, 0)() is Session.Admitted)
        val ended: suspend () -> Session = { throw ApiError(401, "account-required") }
        assertSame(SIGNED_OUT, ProfileActionCoroutine(gate, ended, null, 0)())
        val other: suspend () -> Session = { throw ApiError(403, "pin-invalid") }
        assertEquals("pin-invalid", fails(ProfileActionCoroutine(gate, other, null, 0)).code)
    }
}
