/*
 * Holds the settings screen's state as Compose snapshot state, so the UI recomposes when any var
 * field changes, and hosts the actions that check input and start background requests. saveHandle
 * and renameDevice validate synchronously. On bad input they set an error field and return;
 * otherwise they raise a busy flag and launch the request in scope, and that flag makes them
 * ignore further calls while it is set. Failures go through handleAccountRequired first, so an
 * account-required error calls onAccountRequired instead of showing an inline error.
 */
package app.browse

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import client.ApiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.readSetting
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.Device
import tv.dorvonor.core.net.DeviceList
import tv.dorvonor.core.net.PlayerOptions
import tv.dorvonor.core.net.normaliseHandle
import tv.dorvonor.mobile.R
import theme.ThemeMode
import app.browse.Message as ErrorResult
import app.browse.WordsSpec as Message
import java.util.concurrent.CancellationException

/**
 * Observable state of the settings screen: handle, marketing opt-in, devices and
 * player options, plus the actions that change them.
 */
class SettingsState(
    val api: ApiHolder,
    val sessionApi: ApiHolder,
    val context: ContextHolder,
    val scope: CoroutineScope,
    val onAccountRequired: () -> Unit,
) {
    internal var verifyError: ErrorResult? by mutableStateOf(null)

    internal var currentHandle: String? by mutableStateOf(null)
    internal var emailError: ErrorResult? by mutableStateOf(null)
    internal var handleInput: String by mutableStateOf("")
    internal var handleSaving: Boolean by mutableStateOf(false)
    internal var handleError: ErrorResult? by mutableStateOf(null)
    internal var handleMessage: ErrorResult? by mutableStateOf(null)
    /**
     * Null until known. LoadMarketingPrefs writes the server's value on success and puts back the
     * value it was passed on failure.
     */
    internal var marketing: Boolean? by mutableStateOf(null)
    /**
     * LoadMarketingPrefs clears this after success and failure alike.
     */
    internal var marketingSaving: Boolean by mutableStateOf(false)
    internal var marketingError: ErrorResult? by mutableStateOf(null)
    internal var devices: DeviceList? by mutableStateOf(null)
    internal var devicesError: ErrorResult? by mutableStateOf(null)
    internal var deviceBusy: Boolean by mutableStateOf(false)
    internal var deviceError: ErrorResult? by mutableStateOf(null)
    internal var renameResult: ErrorResult? by mutableStateOf(null)
    internal var editingDeviceId: String? by mutableStateOf(null)
    internal var deviceNameInput: String by mutableStateOf("")
    internal var handleHint: String? by mutableStateOf(null)
    /** When the handle may change again (epoch ms), when the server said so. */
    internal var handleChangeAt: Long? by mutableStateOf(null)
    internal var playerSaving: Boolean by mutableStateOf(false)
    internal var email: String by mutableStateOf("")
    internal var password: String by mutableStateOf("")
    internal var verifying: Boolean by mutableStateOf(false)
    internal var isBusy: Boolean by mutableStateOf(false)

    internal var signOutError: ErrorResult? by mutableStateOf(null)
    internal var accountError: ErrorResult? by mutableStateOf(null)
    /**
     * Read once from the context when this object is built.
     */
    internal var storedSetting by mutableStateOf(readSetting(context.context))
    internal var playerOptions by mutableStateOf(PlayerOptions.read(context.context))

    // The screen's prompts and the delete form.
    internal var pendingDeviceId: String? by mutableStateOf(null)
    internal var signOutOpen: Boolean by mutableStateOf(false)
    internal var deleteAccountOpen: Boolean by mutableStateOf(false)
    internal var currentPassword: String by mutableStateOf("")
    internal var deleteConfirmWord: String by mutableStateOf("")
    internal var deleteUnderstood: Boolean by mutableStateOf(false)
    internal var isDeleting: Boolean by mutableStateOf(false)
    internal var deleteError: ErrorResult? by mutableStateOf(null)

    /** The signed-in account's e-mail, once loaded. */
    internal val account: String? get() = email.ifEmpty { null }


    /**
     * Returns true when the caller should stop. An account-required ApiError calls
     * onAccountRequired and is handled here; any other error returns false so the caller can show
     * it.
     */
    internal fun handleAccountRequired(error: Throwable): Boolean {
        // Cancellation is rethrown, so a cancelled coroutine stops instead of being shown as an
        // error.
        if (error is CancellationException) {
            throw error
        }
        if (error is ApiError && error.code == "account-required") {
            onAccountRequired()
            return true
        }
        return false
    }

    /** Clean the player preferences, publish them and persist them. */
    internal fun savePlayerOptions(v: PlayerOptions.Values) {
        // The cleaned values, not the raw input, are both published and written, so the screen and
        // storage agree.
        playerOptions = PlayerOptions.clean(v)
        PlayerOptions.write(context.context, playerOptions)
    }

    suspend fun loadDevices() {
        // A failure leaves the previous devices list in place and only sets devicesError.
        runCatching { withContext(api.dispatcher) { load(api) } }
            .onSuccess {
                devices = it
                devicesError = null
            }
            .onFailure {
                if (handleAccountRequired(it)) {
                    return@onFailure
                }
                devicesError = ErrorResult(
                    error = errorMessageOf(it),
                    exception = it,
                    cardUntilEpochMs = clock(),
                )
            }
    }

    /** Validate the handle locally, then save it in the background. */
    internal fun saveHandle() {
        // A save is already in flight, so repeat taps are ignored.
        if (handleSaving) return
        handleError = null
        handleMessage = null
        // A null result from normaliseHandle is treated as a format error.
        val handle = normaliseHandle(handleInput)
        // A local ApiError with code 0 marks these client-side rejections, so they carry an
        // exception just as server errors do.
        val failure = ApiError(0, "invalid-input")
        if (handle == null) {
            handleError = ErrorResult(
                error = Message(R.string.d_set_handle_format),
                exception = failure,
                cardUntilEpochMs = clock(),
            )
            return
        }
        // Compared after normalising, so input that normalises to the current handle is rejected
        // without a request.
        if (handle == currentHandle) {
            handleError = ErrorResult(
                error = Message(R.string.d_set_handle_same),
                exception = failure,
                cardUntilEpochMs = clock(),
            )
            return
        }
        // Set before launching so the guard above blocks a second save while this one runs.
        handleSaving = true
        scope.launch { updateHandle(this@SettingsState, handle) }
    }

    /** Validate the typed device name, then rename the device in the background. */
    internal fun renameDevice(d: Device) {
        if (deviceBusy || devices == null) return
        val name = deviceNameInput.trim()
        // Length is checked after trimming: "  Den  " becomes "Den" (3 chars) and passes, while a
        // blank name or one over 40 chars is rejected.
        if (name.isEmpty() || name.length > 40) {
            deviceError = ErrorResult(
                error = Message(R.string.d_set_device_name_bad),
                exception = ApiError(0, "invalid-input"),
                cardUntilEpochMs = clock(),
            )
            return
        }
        // Raised before launch so renameDevice ignores further calls until it is lowered.
        deviceBusy = true
        deviceError = null
        scope.launch { sendDeviceRename(this@SettingsState, d, name) }
    }
}
