package app.gate

import kotlinx.coroutines.runInterruptible

/**
 * Like [StartupJob], for the new device's steps that take a string: 0 the e-mailed code, 1 the
 * device's name, any other the id of a device to remove.
 */
class SessionJob(
    private val api: DeviceLinkGate,
    private val endpoint: String,
    private val index: Int,
) : suspend () -> Any? {
    /** As TaskLambda's device removal builds it, with a suspend lambda's continuation slot (unused). */
    constructor(api: DeviceLinkGate, endpoint: String, completion: kotlin.coroutines.Continuation<*>?, index: Int) : this(api, endpoint, index)

    override suspend fun invoke(): Any? = api.client.run {
        // Any index other than 0 or 1 removes a device. The same endpoint string goes to whichever
        // call is chosen.
        when (index) {
            0 -> runInterruptible(dispatcher) { dorvonor.account.confirmDevice(endpoint) }
            1 -> runInterruptible(dispatcher) { dorvonor.account.finishDevice(endpoint) }
            else -> runInterruptible(dispatcher) { dorvonor.account.removeDevice(endpoint) }
        }
    }
}
