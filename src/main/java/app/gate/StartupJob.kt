package app.gate

import kotlinx.coroutines.runInterruptible

/** Runs one of the client's blocking calls, chosen by [index], on the client's dispatcher. */
class StartupJob(
    private val api: DeviceLinkGate,
    private val index: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = api.client.run {
        // Any index outside 0..3, negative ones included, runs loadProfiles. runInterruptible
        // interrupts the blocking call when this coroutine is cancelled.
        when (index) {
            0 -> runInterruptible(dispatcher) { discover() }
            1 -> runInterruptible(dispatcher) { validate() }
            2 -> runInterruptible(dispatcher) { signUp() }
            3 -> runInterruptible(dispatcher) { signIn() }
            else -> runInterruptible(dispatcher) { loadProfiles() }
        }
    }
}
