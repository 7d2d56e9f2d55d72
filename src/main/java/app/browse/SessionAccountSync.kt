package app.browse

import app.dorvonor.actions.AccountRequest
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.Session

class SessionAccountSync(private val owner: AccountSettingsViewModel) {
    suspend fun run() {
        val api = owner.sessionApi
        val result =
            runCatching { withContext(api.accountDispatcher) { AccountRequest(api, 2).invoke() } as Session }
        val session = result.getOrNull()
        // Failures and non-admitted sessions leave every field unchanged.
        if (session is Session.Admitted) {
            owner.lastError.value = session.account.email
            // A handle that is already set is kept; the username fills it only when it is null.
            owner.currentHandle.value = owner.currentHandle.value ?: session.account.username
        }
    }
}
