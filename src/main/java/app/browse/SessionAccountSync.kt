/*
 * Runs carry on the session API's dispatcher. When the result is Session.Admitted, it copies the
 * account email into the owner and fills currentHandle only if it is still null.
 */
package app.browse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.Session

class SessionAccountSync(private val owner: AccountSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The sync as a launched block. */
    constructor(owner: AccountSettingsViewModel, completion: Any?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val api = owner.sessionApi
        val result =
            runCatching { withContext(api.dispatcher) { carry(api) } }
        // A failed call yields null, so the owner stays unchanged.
        val session = result.getOrNull()
        if (session is Session.Admitted) {
            owner.email = session.account.email
            owner.currentHandle = owner.currentHandle ?: session.account.username
        }
    }
}
