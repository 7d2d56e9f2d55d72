// Stands for the profile editor's model, src/main/java/app/browse/ProfilePinViewModel.kt, which is
// out of the build (its avatar catalogue and profile reload wait for the editor): only the members
// ProfileActionCoroutine's save and PIN labels call, as that file has them. Delete this file when
// ProfilePinViewModel.kt comes in.
package app.browse

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.api.ApiHolder
import errors.toMsg
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.Profile

class ProfilePinViewModel(val api: ApiHolder, initial: List<Profile>, private val onProfiles: (List<Profile>) -> Unit, val onSignedOut: () -> Unit) {
    private val profiles = SnapshotStateList<Profile>().apply { addAll(initial) }
    val error = mutableStateOf<Msg?>(null)
    val selectedId = mutableStateOf<String?>(null)
    val pinResult = mutableStateOf<Notice?>(null)
    val pin = mutableStateOf("")
    val repeatPin = mutableStateOf("")
    val currentPin = mutableStateOf("")
    val pinError = mutableStateOf<Msg?>(null)

    fun setSelectedId(s: String?) { selectedId.value = s }

    fun setPinResult(result: Notice?) { pinResult.value = result }

    fun upsertProfile(profile: Profile) {
        val index = profiles.indexOfFirst { it.id == profile.id }
        if (index >= 0) profiles[index] = profile else profiles.add(profile)
        onProfiles(profiles.toList())
    }

    suspend fun resolveProfileConflict(t: Throwable) {
        if (ErrorMessages.isAccountRequired(t)) onSignedOut() else error.value = t.toMsg()
    }
}
