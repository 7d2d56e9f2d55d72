package app.gate

import kotlinx.coroutines.runInterruptible

/** Like [StartupJob], for client calls that take a string argument. */
class SessionJob(
    private val api: DeviceLinkGate,
    private val endpoint: String,
    private val index: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = api.client.run {
        // Any index other than 0 or 1 runs initAccount. The same endpoint string goes to whichever
        // call is chosen.
        when (index) {
            0 -> runInterruptible(dispatcher) { signIn(endpoint) }
            1 -> runInterruptible(dispatcher) { signToken(endpoint) }
            else -> runInterruptible(dispatcher) { initAccount(endpoint) }
        }
    }
}
