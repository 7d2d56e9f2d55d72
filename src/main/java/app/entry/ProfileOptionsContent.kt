/*
 * Draws the profile options as three nested content lambdas on one class, with lambdaKind choosing
 * which body runs. The delete section body (any kind other than 0 or 1) draws a title and a note,
 * then a wrapping row whose content is a new instance of this class with kind 0, so that row shows
 * the delete buttons. Kind 0 shows a single delete request button, or a confirm button naming the
 * profile plus a keep button once the view model's confirmDelete is true. Kind 1 shows change and
 * remove buttons when the profile has a PIN and a save button otherwise. Every button is enabled
 * only while state.isBusy() is false, and every click action except the confirm one is a
 * ProfileOptionActions on the same view model.
 */
package app.entry

import app.browse.ProfilePinViewModel
import app.ui.SharedLambdas
import tv.dorvonor.core.R as CoreR
import tv.dorvonor.core.net.Profile
import tv.dorvonor.mobile.R

/**
 * Composable content lambdas of the profile options, selected by [lambdaKind]:
 * 0 is the delete button row, 1 the PIN button row, any other value the delete section body.
 */
class ProfileOptionsContent(
    val state: ProfilePinViewModel,
    val profile: Profile,
    val lambdaKind: Int,
) : j9.f_2 {

    /**
     * Builds the PIN button row, the only kind this secondary constructor can select.
     */
    constructor(state: ProfilePinViewModel, profile: Profile) : this(state, profile, 1)

    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Each branch draws only when composer.S accepts the changed bits. For changed = 16, (16
        // and 0x11) is 16, so the second argument is false. For changed = 17 it is 17, so it is
        // true. When S returns false, V is called instead and nothing is drawn.
        when (lambdaKind) {
            0 -> {
                val composer = composerArg as u0.e0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val confirmDelete = state.confirmDelete.value
                    val empty = u0.j_2.a
                    // confirmDelete is read once here and decides which button set this pass
                    // draws: two buttons when true, one when false.
                    if (confirmDelete) {
                        composer.a0(-1431534456)
                        // The profile's name is passed as the single format argument of the
                        // confirm string.
                        val confirmText = q4.g_2.Y(R.string.pkga_profile_delete_yes, arrayOf<Any?>(profile.name), composer)
                        val confirmEnabled = !state.isBusy()
                        val confirmChanged = composer.h(state)
                        var deleteAction = composer.P()
                        // The click action is remembered and rebuilt only when the view model changes.
                        if (confirmChanged || deleteAction === empty) {
                            // Unlike the other buttons, confirm calls the view model's delete
                            // through a bound reference rather than through a ProfileOptionActions
                            // instance.
                            val reference = state::delete
                            composer.l0(reference)
                            deleteAction = reference
                        }
                        ProfileWidgets.actionButton(confirmText, null, false, true, confirmEnabled, deleteAction as () -> Any?, composer, 3072, 6)
                        val keepText = q4.g_2.X(CoreR.string.dorvonor_keep, composer)
                        val keepEnabled = !state.isBusy()
                        val keepChanged = composer.h(state)
                        var keepAction = composer.P()
                        if (keepChanged || keepAction === empty) {
                            // ProfileOptionActions kind 0 backs the keep button and kind 1 the
                            // delete request button. Both are rebuilt on the same condition as the
                            // confirm action: the check on state is true or nothing is held yet.
                            keepAction = ProfileOptionActions(state, 0)
                            composer.l0(keepAction)
                        }
                        ProfileWidgets.actionButton(keepText, null, false, false, keepEnabled, keepAction as j9.a_2, composer, 0, 14)
                        composer.p(false)
                    } else {
                        composer.a0(923662713)
                        val deleteText = q4.g_2.X(R.string.pkga_profile_delete, composer)
                        val deleteEnabled = !state.isBusy()
                        val deleteChanged = composer.h(state)
                        var requestAction = composer.P()
                        if (deleteChanged || requestAction === empty) {
                            requestAction = ProfileOptionActions(state, 1)
                            composer.l0(requestAction)
                        }
                        ProfileWidgets.actionButton(deleteText, null, false, true, deleteEnabled, requestAction as j9.a_2, composer, 3072, 6)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
                return u8.p_2.a
            }
            1 -> {
                val composer = composerArg as u0.e0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val pinEnabled = profile.pinEnabled
                    val empty = u0.j_2.a
                    // pinEnabled comes from the Profile passed at construction, not from the view
                    // model, so this choice follows whichever profile object the caller supplied.
                    if (pinEnabled) {
                        composer.a0(-2040389454)
                        val changeText = q4.g_2.X(R.string.pkga_pin_change, composer)
                        val changeEnabled = !state.isBusy()
                        val changeChanged = composer.h(state)
                        var changeAction = composer.P()
                        if (changeChanged || changeAction === empty) {
                            // ProfileOptionActions kinds 2 and 3 back change and remove, and kind
                            // 4 below backs save.
                            changeAction = ProfileOptionActions(state, 2)
                            composer.l0(changeAction)
                        }
                        // Change and save pass true as the third flag and 384, 10 as the last two
                        // arguments. Remove passes false, 0 and 14, the same pattern as the keep
                        // button.
                        ProfileWidgets.actionButton(changeText, null, true, false, changeEnabled, changeAction as j9.a_2, composer, 384, 10)
                        val removeText = q4.g_2.X(R.string.pkga_pin_remove, composer)
                        val removeEnabled = !state.isBusy()
                        val removeChanged = composer.h(state)
                        var removeAction = composer.P()
                        if (removeChanged || removeAction === empty) {
                            removeAction = ProfileOptionActions(state, 3)
                            composer.l0(removeAction)
                        }
                        ProfileWidgets.actionButton(removeText, null, false, false, removeEnabled, removeAction as j9.a_2, composer, 0, 14)
                        composer.p(false)
                    } else {
                        composer.a0(-1451284092)
                        val saveText = q4.g_2.X(R.string.pkga_pin_save, composer)
                        val saveEnabled = !state.isBusy()
                        val saveChanged = composer.h(state)
                        var saveAction = composer.P()
                        if (saveChanged || saveAction === empty) {
                            saveAction = ProfileOptionActions(state, 4)
                            composer.l0(saveAction)
                        }
                        ProfileWidgets.actionButton(saveText, null, true, false, saveEnabled, saveAction as j9.a_2, composer, 384, 10)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
                return u8.p_2.a
            }
            else -> {
                val composer = composerArg as u0.e0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val title = q4.g_2.X(R.string.pkga_profile_delete, composer)
                    var titleSemantics = composer.P()
                    if (titleSemantics === u0.j_2.a) {
                        // The title's semantics block, SharedLambdas(26), is compared only against
                        // the empty marker and not against state, so it is built once and then
                        // taken as stored.
                        titleSemantics = SharedLambdas(26)
                        composer.l0(titleSemantics)
                    }
                    val semanticsBlock = titleSemantics as j9.c_2
                    y0.a_2.c(title, s2.p_2.a(k1.l_2.b, false, semanticsBlock), composer, 0, 0)
                    // The note is a plain string resource with no format arguments, drawn below
                    // the title and above the button row.
                    ProfileWidgets.noteText(q4.g_2.X(R.string.pkga_profile_delete_note, composer), false, composer, 0, 2)
                    // Wrapping row holding the delete buttons (kind 0).
                    b0.c_2.a(null, b0.j_2.h(8f), null, null, 0, 0, e1.l_2.d(-1281719004, ProfileOptionsContent(this.state, profile, 0), composer),
                            composer, 1572912, 61)
                } else {
                    composer.V()
                }
                return u8.p_2.a
            }
        }
    }
}
