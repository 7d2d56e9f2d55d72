package app.gate

import kotlin.coroutines.Continuation
import kotlinx.coroutines.runInterruptible

/**
 * Runs one of the account's blocking calls, chosen by [index], on the client's dispatcher: 0 gives
 * up adding this device, 1 ends the profile unlocks, 2 sends the device code again, 3 reads the
 * profiles, any other the session.
 */
class StartupJob(
    private val api: DeviceLinkGate,
    private val index: Int,
) : suspend () -> Any? {
    /** As the callers build it, with the continuation slot of a suspend lambda (unused). */
    constructor(api: DeviceLinkGate, completion: Continuation<*>?, index: Int) : this(api, index)

    override suspend fun invoke(): Any? = api.client.run {
        // Any index outside 0..3, negative ones included, runs the session. runInterruptible
        // interrupts the blocking call when this coroutine is cancelled.
        when (index) {
            0 -> runInterruptible(dispatcher) { dorvonor.account.cancelDevice() }
            1 -> runInterruptible(dispatcher) { dorvonor.account.endUnlocks() }
            2 -> runInterruptible(dispatcher) { dorvonor.account.resendDeviceCode() }
            3 -> runInterruptible(dispatcher) { dorvonor.account.profiles() }
            else -> runInterruptible(dispatcher) { dorvonor.account.session() }
        }
    }
}
