/*
 * Runs one of two account-settings loads on the API's dispatcher, chosen by kind, and writes the
 * results into the owner. Kind 0 reads the handle status and records the handle and when it may
 * next change. Any other kind reads notification settings and records the marketing flag or an
 * error message.
 */
package app.browse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.AccountSettingsApi
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.HandleStatus
import tv.dorvonor.core.net.Notifications
import tv.dorvonor.mobile.R

class SettingsSyncCoroutine(private val kind: Int, private val owner: AccountSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The load as a launched block: [owner]'s [kind]. */
    constructor(owner: AccountSettingsViewModel, completion: Any?, kind: Int) : this(kind, owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val api = owner.api
        when (kind) {
            0 -> {
                val status =
                    runCatching { withContext(api.dispatcher) { (api.accounts as AccountSettingsApi).handle() } }.getOrNull()
                // A failed handle lookup leaves the owner's handle fields unchanged.
                if (status != null) {
                    owner.currentHandle = status.handle
                    // A positive wait becomes an absolute time, for example Clock.now() 1000 plus
                    // 500 gives 1500. Zero or a negative wait clears it.
                    val changeAt = if (status.changeInMs > 0) {
                        Clock.now() + status.changeInMs
                    } else null
                    owner.handleChangeAt = changeAt
                }
            }

            else -> {
                val result =
                    runCatching { withContext(api.dispatcher) { (api.accounts as AccountSettingsApi).notifications() } }
                val settings = result.getOrNull()
                if (settings != null) owner.marketing = settings.marketing
                val failure = result.exceptionOrNull()
                // When handleAccountRequired returns true, no message is set.
                if (failure != null && !owner.handleAccountRequired(failure)) {
                    owner.marketingError = Message(
                        if (failure is ApiError && failure.code == "invalid-input") {
                            WordsSpec(R.string.d_set_notify_failed)
                        } else errorMessageOf(failure), failure,
                        Clock.now()
                    )
                }
            }
        }
    }
}
