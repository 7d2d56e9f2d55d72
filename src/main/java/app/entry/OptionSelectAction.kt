package app.entry

import app.browse.ProfilePinViewModel

/** An option row's click: the profile draft takes [key] as its region and the open list [shown] closes. */
class OptionSelectAction(val viewModel: ProfilePinViewModel, val key: String, val shown: u0.u0_2) : () -> Unit {
    override fun invoke() {
        viewModel.draft.value = viewModel.currentState().copy(homeRegion = key)
        shown.value = false
    }
}
