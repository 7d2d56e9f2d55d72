package app.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runInterruptible
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.AccountSettingsApi
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.net.Session
import tv.dorvonor.core.ui.Dorvonor

/**
 * The account services over [dorvonor]'s account, their blocking calls run on [dispatcher]. Kind 12
 * (AppState's first slot) holds the profiles API in [accounts], kind 13 (the last) the settings API.
 * The sign-in gate calls it as its client.
 */
class ServiceCall(dorvonor: Dorvonor, @JvmField val dispatcher: CoroutineDispatcher, kind: Int) : services.ApiHolder(
    dorvonor,
    if (kind == 12) AccountProfilesApi(dorvonor.http, dorvonor.deviceLabel) else AccountSettingsApi(dorvonor.http),
) {
    /** [dorvonor] and [accounts] as AccountRequest names them. */
    val one: Dorvonor get() = dorvonor
    val profilesApi: Any get() = accounts

    suspend fun fetchSession(): Session = io { dorvonor.account.session() }

    suspend fun loadProfiles(): List<Profile> = io { dorvonor.account.profiles() }

    /** The e-mailed code that adds this device. */
    suspend fun verifyCode(code: String): Session = io { dorvonor.account.confirmDevice(code) }

    /** Names this device as it joins the account. */
    suspend fun renameDevice(name: String): Session = io { dorvonor.account.finishDevice(name) }

    /** Locks the profiles this session unlocked. */
    suspend fun discardPendingName() = io { dorvonor.account.endUnlocks() }

    /** Unlocks profile [id] for this session with its PIN; a wrong PIN fails with "pin-invalid". */
    suspend fun switchProfile(id: String, pin: String) = io { dorvonor.account.verifyPin(id, pin) }

    suspend fun signIn(email: String, password: String): Session = io { dorvonor.account.signIn(email, password) }

    /** The profile PIN calls of [accounts] (kind 12; setPin is MultiAction's kind 0), blocking: callers run them on [dispatcher]. */
    fun setPin(profileId: String, pin: String, currentPin: String?) = (accounts as AccountProfilesApi).setPin(profileId, pin, currentPin)

    fun clearPin(profileId: String, currentPin: String) = (accounts as AccountProfilesApi).clearPin(profileId, currentPin)

    fun deleteProfile(p: Profile) = (accounts as AccountProfilesApi).deleteProfile(p)

    private suspend fun <T> io(call: () -> T): T = runInterruptible(dispatcher) { call() }
}
