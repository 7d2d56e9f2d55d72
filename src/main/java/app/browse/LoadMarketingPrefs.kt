package app.browse

import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.mobile.R
import app.browse.Message as ErrorResult
import app.browse.WordsSpec as Message

/** Send the flipped marketing opt-in and publish the server's value; on failure restore the previous one. */
internal suspend fun LoadMarketingPrefs(
    settings: SettingsState,
    unsubscribeAll: Boolean,
) {
    // The request runs in the api scope's context, and the result is applied back in the caller's
    // context.
    runCatching {
        withContext(settings.api.dispatcher) { AccountRequest(settings.api, unsubscribeAll = !unsubscribeAll) }
    }.onSuccess { settings.marketing = it.marketing }
        .onFailure { e ->
            if (settings.handleAccountRequired(e)) {
                return@onFailure
            }
            // Reset to the original value so the toggle doesn't flip on failure.
            settings.marketing = unsubscribeAll
            settings.marketingError =
                if (e is ApiError && e.code == "invalid-input") {
                    ErrorResult(
                        error = Message(R.string.d_set_notify_failed),
                        exception = e,
                        cardUntilEpochMs = clock(),
                    )
                } else {
                    ErrorResult(
                        error = errorMessage(e),
                        exception = e,
                        cardUntilEpochMs = clock(),
                    )
                }
        }
    settings.marketingSaving = false
}
