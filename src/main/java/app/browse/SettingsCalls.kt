package app.browse

import client.ApiHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import prefs.readSetting
import tv.dorvonor.core.net.AccountSettingsApi
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.Device
import tv.dorvonor.core.net.DeviceList
import tv.dorvonor.core.net.Notifications
import tv.dorvonor.mobile.R

// The settings model's requests (over the settings API, ServiceCall kind 13) and its error record.

/** A failure as the settings screen shows it: its words, the cause and when it happened. */
class Message(val error: WordsSpec, val exception: Throwable, val cardUntilEpochMs: Long) {
    val words: WordsSpec get() = error
    val throwable: Throwable get() = exception
    val timestamp: Long get() = cardUntilEpochMs
}

internal fun clock(): Long = Clock.now()

/** The words for a failed call. */
internal fun errorMessageOf(t: Throwable): WordsSpec = ErrorMessages.errorMessage(t).let { WordsSpec(it.res, listOfNotNull(it.arg)) }

internal fun errorMessage(t: Throwable): WordsSpec = errorMessageOf(t)

private val ApiHolder.settings get() = accounts as AccountSettingsApi

/** The account's devices (blocking). */
internal fun load(api: ApiHolder): DeviceList = api.settings.devices()

/** Sets the marketing opt-in to [unsubscribeAll]'s value (blocking). */
internal fun AccountRequest(api: ApiHolder, unsubscribeAll: Boolean): Notifications = api.settings.setNotifications(unsubscribeAll)

/** Saves the new handle; a refused change shows its message. */
internal suspend fun updateHandle(settings: SettingsState, handle: String) {
    runCatching { withContext(settings.api.dispatcher) { settings.api.settings.changeHandle(handle) } }
        .onSuccess {
            settings.currentHandle = it.handle
            settings.handleInput = ""
            settings.handleHint = null
            settings.handleChangeAt = if (it.changeInMs > 0) clock() + it.changeInMs else null
        }
        .onFailure {
            if (settings.handleAccountRequired(it)) return@onFailure
            val code = (it as? ApiError)?.code
            // A refused change tells when the handle may change again.
            if (code == "rate-limited") settings.handleChangeAt = clock() + (it as ApiError).retryAfterSeconds * 1000L
            val words = when (code) {
                "handle-taken", "handle-held", "handle-reserved" -> WordsSpec(R.string.d_set_handle_taken, listOf(handle))
                "rate-limited" -> WordsSpec(R.string.d_set_handle_wait)
                else -> errorMessageOf(it)
            }
            settings.handleError = Message(words, it, clock())
        }
    settings.handleSaving = false
}

/** Renames [d] and reloads the list; the edit closes on success. */
internal suspend fun sendDeviceRename(settings: SettingsState, d: Device, name: String) {
    runCatching { withContext(settings.api.dispatcher) { settings.api.settings.renameDevice(d.id, name) } }
        .onSuccess { settings.editingDeviceId = null; settings.loadDevices() }
        .onFailure { if (!settings.handleAccountRequired(it)) settings.deviceError = Message(errorMessageOf(it), it, clock()) }
    settings.deviceBusy = false
}

/** Removes [d] and reloads the list. */
internal suspend fun removeDevice(settings: SettingsState, d: Device) {
    runCatching { withContext(settings.api.dispatcher) { settings.api.settings.removeDevice(d.id) } }
        .onSuccess { settings.pendingDeviceId = null; settings.loadDevices() }
        .onFailure { if (!settings.handleAccountRequired(it)) settings.deviceError = Message(errorMessageOf(it), it, clock()) }
    settings.deviceBusy = false
}

/** Deletes the account with the form's password, word and box; success hands on to [onDeleted]. */
internal suspend fun deleteAccount(settings: SettingsState, onDeleted: () -> Unit) {
    runCatching {
        withContext(settings.api.dispatcher) { settings.api.settings.deleteAccount(settings.currentPassword, settings.deleteConfirmWord, settings.deleteUnderstood) }
    }.onSuccess { onDeleted() }
        .onFailure {
            if (it is CancellationException) throw it
            settings.deleteError = Message(if ((it as? ApiError)?.code == "invalid-credentials") WordsSpec(R.string.d_set_delete_wrong) else errorMessageOf(it), it, clock())
        }
    settings.isDeleting = false
}
