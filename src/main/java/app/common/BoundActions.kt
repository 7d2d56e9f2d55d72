package app.common

import app.browse.ProfilePinViewModel

/** Bound actions of the profile editor; kind 26 picks the colour [key] into the draft. */
class BoundActions(val kind: Int, val vm: ProfilePinViewModel, val key: String) : j9.a_2 {
    override fun invoke(): Any? {
        vm.draft.value = vm.currentDraft.copy(avatarColor = key)
        return u8.p_2.a
    }
}
