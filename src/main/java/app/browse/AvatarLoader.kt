/*
 * Loads either avatars or profiles for a ProfilePinViewModel, chosen by kind, and writes what it
 * gets straight into that owner's state.
 */
package app.browse

import a.RequestRunner
import i1.u_2
import app.dorvonor.actions.AccountRequest
import t9.v0_2
import t9.x_2
import tv.dorvonor.core.net.Avatar
import tv.dorvonor.core.net.Profiles

class AvatarLoader(private val kind: Int, private val owner: ProfilePinViewModel) {

    /**
     * Kind 0 loads avatars; every other kind loads profiles.
     */
    suspend fun load(scope: x_2) = when (kind) {
        0 -> loadAvatars(scope)
        else -> loadProfiles(scope)
    }
    private suspend fun loadAvatars(scope: x_2) {
        val live = runCatching { RequestRunner.runOn(owner.api.dispatcher as v0_2, AccountRequest(owner.api, 4)) as List<Avatar> }.getOrDefault(emptyList())
        // A failed request becomes an empty list, and an empty list falls back to
        // AvatarCatalog.avatars; either way memberOnly avatars are dropped before pinSession is
        // set.
        owner.pinSession.value = live.ifEmpty { AvatarCatalog.avatars }.filter { !it.memberOnly }
    }
    private suspend fun loadProfiles(scope: x_2) {
        val result = runCatching { RequestRunner.runOn(owner.api.dispatcher as v0_2, AccountRequest(owner.api, 3)) as Profiles }
        val fresh = result.getOrNull()
        // The list is replaced only after a successful fetch and while no profile is selected;
        // otherwise profiles and limitMax keep their old values.
        if (fresh != null && owner.selectedId.value == null) {
            owner.limitMax.value = fresh.limit
            owner.profiles.clear()
            owner.profiles.addAll(fresh.profiles)
            // onProfiles runs after profiles has been refilled, so it is built from the new list.
            owner.onProfiles(u_2.f(owner.profiles).c)
        }
        // A failure that calls for a fresh sign-in signs the viewer out.
        result.onFailure {
            if (ErrorMessages.isAccountRequired(it)) owner.onSignedOut()
        }
    }
}
