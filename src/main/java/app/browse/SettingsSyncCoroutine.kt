package app.browse

import app.dorvonor.actions.SocialListAction
import app.outcome.ResultFactory
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.HandleStatus
import tv.dorvonor.core.net.Notifications
import tv.dorvonor.mobile.R

class SettingsSyncCoroutine(private val kind: Int, private val owner: AccountSettingsViewModel) {
    suspend fun run() {
        val api = owner.api
        when (kind) {
            0 -> {
                val status =
                    runCatching { withContext(api.dispatcher) { SocialListAction(api, 5).invoke() } as HandleStatus }.getOrNull()
                if (status != null) {
                    owner.currentHandle.value = status.handle
                    // A zero or negative delay stores null, meaning no change time. For example,
                    // now 1000 plus 500 gives 1500.
                    val changeAt = if (status.changeInMs > 0) {
                        Clock.now() + status.changeInMs
                    } else null
                    owner.emailError.value = changeAt
                }
            }

            else -> {
                val result =
                    runCatching { withContext(api.dispatcher) { SocialListAction(api, 6).invoke() } as Notifications }
                val settings = result.getOrNull()
                if (settings != null) owner.profileError.value = settings.marketing
                val failure = result.exceptionOrNull()
                // Failures that handleAccountRequired takes are not reported here.
                if (failure != null && !owner.handleAccountRequired(failure)) {
                    owner.marketingError.value = ErrorEvent(
                        if (failure is ApiError && failure.code == "invalid-input") {
                            UiMessage(null, R.string.d_set_notify_failed, 6)
                        } else ResultFactory.errorMessage(failure), failure,
                        Clock.now()
                    )
                }
            }
        }
    }
}
