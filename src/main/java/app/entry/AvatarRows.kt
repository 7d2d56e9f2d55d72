package app.entry

import app.browse.ProfilePinViewModel
import app.ui.pickAvatar
import b0.q0_2
import flow.state.u0_2
import tv.dorvonor.core.net.Avatar

// Moved out of the lambda group FlowRowContent, whose other kind (the plans' support links) waits
// for its widgets; its kind 0 hands on to avatarRow.

/** FlowRowContent kind 0: the avatar tiles of the editor's flow row, the draft's one selected. */
internal fun avatarRow(avatars: Any?, spacing: Any?, state: Float, host: Any?, scope: Any?, composer: Any?, changedFlags: Any?): Any? {
                val avatarList = avatars as List<*>
                val pinViewModel = spacing as ProfilePinViewModel
                val state2 = host as u0_2
                val scope = scope as q0_2
                val composer = composer as u0.e0_2
                val flags = changedFlags as Int
                // The body runs unless bit 0x10 of flags is set while bit 0x01 is clear; for
                // example flags 16 takes the else branch.
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    for (avatar in avatarList as List<Avatar>) {
                        val selected = pinViewModel.currentState().avatarId == avatar.id
                        val size = (e7.a_2.v(h3.f_2(state), h3.f_2(48f)) as h3.f_2).i
                        // Tiles stay disabled while the view model reports busy.
                        val enabled = !pinViewModel.isBusy()
                        val changed = composer.h(avatar) or composer.h(pinViewModel)
                        var action = composer.P()
                        // The cached action is rebuilt only when avatar or pinViewModel changed or
                        // the slot holds u0.j_2.a; a change in state2 alone keeps the old action.
                        if (changed || action === u0.j_2.a) {
                            action = { pickAvatar(avatar, pinViewModel, state2) }
                            composer.l0(action)
                        }
                        avatarTile(avatar, selected, size, enabled, action as () -> Unit, composer, 0)
                    }
                } else {
                    composer.V()
                }
                return Unit
}
