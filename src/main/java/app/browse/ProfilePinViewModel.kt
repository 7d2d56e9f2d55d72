package app.browse

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.api.ApiHolder
import app.avatar.AvatarCatalog
import app.error.messageFor
import app.gate.ProfileActionCoroutine
import a.RequestRunner
import app.dorvonor.actions.AccountRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.deleteOpenProfile
import app.ui.saveOpenProfile
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.net.Profiles
import tv.dorvonor.core.net.validPin
import tv.dorvonor.mobile.R

class ProfilePinViewModel(
    val api: ApiHolder,
    initial: List<Profile>,
    private val scope: CoroutineScope,
    val onProfiles: (List<Profile>) -> Unit,
    val onSignedOut: () -> Unit,
) {

    private var job: Job? = null

    val profiles = SnapshotStateList<Profile>().apply { addAll(initial) }
    val limitMax = mutableStateOf<Int?>(null)

    val selectedId = mutableStateOf<String?>(null)
    fun selectedId(): String? = selectedId.value
    fun setSelectedId(s: String?) {
        selectedId.value = s
    }

    val draft = mutableStateOf(ProfileDraft("", null, null, null))
    private fun getDraft(): ProfileDraft = draft.value

    val busy = mutableStateOf(false)
    fun isBusy(): Boolean = busy.value

    /**
     * Busy is set before launching so isBusy checks see it at once; finally clears it even on
     * failure or cancellation.
     */
    private fun runBusy(action: suspend () -> Unit) {
        busy.value = true
        scope.launch {
            try {
                action()
            } finally {
                busy.value = false
            }
        }
    }

    val error = mutableStateOf<Msg?>(null)
    fun setError(msg: Msg?) {
        error.value = msg
    }

    val pinResult = mutableStateOf<Notice?>(null)
    fun setPinResult(result: Notice?) {
        pinResult.value = result
    }

    val pinSession = mutableStateOf<Any?>(null)
    val pinEnabled = mutableStateOf(false)
    val pin = mutableStateOf("")
    val repeatPin = mutableStateOf("")
    val currentPin = mutableStateOf("")
    val pinError = mutableStateOf<Msg?>(null)

    private fun findSelectedProfile(): Profile? {
        // The "new" placeholder id never matches a stored profile.
        val id = selectedId().takeIf { it != "new" }
        return id?.let { current -> profiles.find { it.id == current } }
    }

    fun clearErrorsIfIdle() {
        // While an action runs, the selection and error are left in place.
        if (isBusy()) return

        setSelectedId(null)
        setError(null)
    }

    suspend fun resolveProfileConflict(t: Throwable) {
        // An account-required error signs out without recording an error message.
        if (ErrorMessages.isAccountRequired(t)) {
            onSignedOut()
            return
        }

        setError(messageFor(t))
        if (t !is ApiError) return
        // Only conflict or not-found codes trigger a profile reload; other API errors just show
        // the message.
        if (t.code != "profile-conflict" && t.code != "profile-not-found") return

        // If the reload fails, the list, draft and selection stay unchanged.
        runCatching { RequestRunner.runOn(api.dispatcher, AccountRequest(api, 3)) as Profiles }.onSuccess { fresh ->
            profiles.clear()
            profiles.addAll(fresh.profiles)
            // Listeners get a snapshot list, not the live state list.
            onProfiles(profiles.toList())

            val id = selectedId().takeIf { it != "new" }
            val stillThere = id?.let { current -> fresh.profiles.find { it.id == current } }
            if (stillThere != null) {
                // Colour and region come from the server; the draft keeps its own name and avatar.
                draft.value = ProfileDraft(
                    stillThere.name,
                    AvatarCatalog.pickAvatarId(stillThere),
                    stillThere.avatarColor,
                    stillThere.homeRegion,
                ).copy(
                    name = getDraft().name,
                    avatarId = getDraft().avatarId,
                )
            } else if (selectedId() != "new") {
                // A selected profile missing after the reload is deselected; a "new" draft keeps
                // its selection.
                setSelectedId(null)
            }
        }
    }

    fun upsertProfile(profile: Profile) {
        // A known id is replaced in place, keeping its position; an unknown id is appended.
        val index = profiles.indexOfFirst { it.id == profile.id }
        if (index >= 0) {
            profiles[index] = profile
        } else {
            profiles.add(profile)
        }
        onProfiles(profiles.toList())
    }

    fun submitPin(clear: Boolean) {
        // Nothing happens unless a stored profile is selected and no action is running.
        val profile = findSelectedProfile() ?: return

        if (isBusy()) return

        pinError.value = null
        setPinResult(null)

        val hasExisting = profile.pinEnabled
        val newPin = pin.value
        val confirmation = repeatPin.value
        val current = currentPin.value

        // Order matters: the current PIN is checked first, and a clear request never validates the
        // new PIN fields.
        val validation: UserEvent = when {
            hasExisting && !validPin(current) -> ProblemState(Msg(R.string.pkga_pin_current))
            clear -> if (hasExisting) ClearPin(current) else ProblemState(Msg(R.string.pkga_pin_none))
            !validPin(newPin) -> ProblemState(Msg(R.string.pkga_pin_four))
            newPin != confirmation -> ProblemState(Msg(R.string.pkga_pin_mismatch))
            else -> PinChange(
                pin = newPin,
                currentPin = if (hasExisting) current else null,
            )
        }

        // Validation failures show inline and send no request.
        if (validation is ProblemState) {
            pinError.value = validation.msg
            return
        }

        runBusy { ProfileActionCoroutine(profile, validation, this, 4)() }
    }

    // The members the management screens, the editor's pieces and its calls read.

    val openSheetKey: String? get() = selectedId.value
    val notice get() = pinResult
    val confirmDelete = mutableStateOf(false)
    val currentDraft: ProfileDraft get() = draft.value
    val draftState get() = draft
    val repository: ApiHolder get() = api
    val avatars get() = pinSession

    fun draft(): ProfileDraft = draft.value
    fun currentState(): ProfileDraft = draft.value
    fun activeProfile(): Profile? = findSelectedProfile()
    fun profile(): Profile? = findSelectedProfile()
    fun dismissSheet() = clearErrorsIfIdle()
    fun close() = clearErrorsIfIdle()
    fun select(id: String?) = setSelectedId(id)
    fun setNotice(notice: Notice?) = setPinResult(notice)
    fun showNotice(notice: Notice?) = setPinResult(notice)
    fun showError(t: Throwable) = setError(messageFor(t))
    fun onProfilesChanged(list: List<Profile>) = onProfiles(list)
    fun runTask(task: suspend () -> Any?) = runBusy { task() }
    fun delete() = deleteOpenProfile(this)
    fun save() = saveOpenProfile(this)

    /** The account's profiles and their limit, from the server. */
    suspend fun loadEntitlements() = AvatarLoader(1, this).load(scope)

    suspend fun refreshProfiles() = AvatarLoader(1, this).load(scope)

    /** Opens the editor on [profile], or on a new one for null, and loads the avatars to pick from. */
    fun openManage(profile: Profile?) {
        if (isBusy()) return
        setSelectedId(profile?.id ?: "new")
        draft.value = if (profile == null) ProfileDraft("", null, null, null)
            else ProfileDraft(profile.name, AvatarCatalog.pickAvatarId(profile), profile.avatarColor, profile.homeRegion)
        pin.value = ""
        repeatPin.value = ""
        currentPin.value = ""
        pinError.value = null
        confirmDelete.value = false
        setError(null)
        setPinResult(null)
        scope.launch { AvatarLoader(0, this@ProfilePinViewModel).load(this) }
    }
}
