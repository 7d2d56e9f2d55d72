/*
 * Draws two of the gate's forms by direct composer calls: a sign-in form with e-mail and password
 * fields, and a password-reset flow whose view follows the reset model's step. Each function opens
 * a layout node by one fixed sequence (create or reuse the node, then set its measure policy,
 * locals, key hash, deferred apply and modifier), draws its children, and closes the node with
 * end(true). Callbacks live in the composer's remembered slots and are rebuilt only when their key
 * changes or the slot is still empty. Slots are read by position, so the order of rememberedValue
 * calls and of group starts and ends must not change between compositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import android.support.v4.media.session.b_2
import app.account.AccountAction
import app.account.SignInModel
import app.browse.ErrorMessages
import app.browse.PasswordResetModel
import app.browse.ResetPasswordCallback
import app.auth.SocialButtons
import theme.AppType
import flow.state.Composables
import flow.state.Composer
import flow.state.ComposerKt
import flow.state.MutableState
import app.text3.Strings
import ui.decor.TextDecor
import ui.focus.Focus
import ui.focus.FocusRequester
import ui.platform.Tags
import ui.graphics.Colors
import ui.kit.Widgets
import ui.layout.Arrangements
import ui.layout.BoxPolicies
import ui.layout.ColumnPolicies
import ui.layout.Paddings
import ui.layout.Sizes
import ui.modifier.Alignments
import ui.modifier.EmptyModifier
import ui.modifier.Modifiers
import ui.node.NodeOps
import ui.text.TextStyle
import tv.dorvonor.mobile.R

// Bodies of ScreenLambda's cases that the gate's screens draw while the rest of that lambda group
// waits for its models; ScreenLambda hands these cases on to them.

/** Body for switchId 4: the e-mail and password sign-in form. */
fun renderSignIn(email: MutableState, account: SignInModel, onSignIn: () -> Unit, password: MutableState, composer: Composer, t: Int): Any? {
    // Every child modifier in this body is chained from this empty base, so none of them inherits
    // any decoration.
    val modifier = EmptyModifier.instance
    // This is the sentinel that rememberedValue returns for a slot that holds nothing yet.
    // Comparing against it by identity tells a first composition from a later one.
    val empty = ComposerKt.empty
    // The first argument is bit 0 of t, and the second is whether t's bits 0x11 differ from 16.
    // For t = 16 both are off, and for t = 17 both are on. When shouldExecute returns false, the
    // else branch keeps what was drawn before.
    if (composer.shouldExecute(t and 1, (t and 0x11) != 16)) {
        // The column places its children 10 apart and uses the shared column alignment.
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(10f), Alignments.columnAlign, composer, 6)
        // The key hash, locals and materialized modifier are taken before the node group opens,
        // because they are the values written onto that node below.
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentCompositionLocalMap()
        val columnModifier = Modifiers.materialize(modifier, composer)
        val create = NodeOps.create
        // On the first composition inserting is true and a fresh node is created. Later
        // compositions reuse the node already at this position.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        // These five writes go to the node that was just created or reused. Every node in this
        // file repeats them in this same order.
        Composables.set(setMeasurePolicy, columnPolicy, composer)
        val setLocalMap = NodeOps.setLocalMap
        Composables.set(setLocalMap, columnLocals, composer)
        val setKeyHash = NodeOps.setKeyHash
        Composables.set(setKeyHash, columnHash, composer)
        val applyDeferred = NodeOps.applyDeferred
        Composables.applyCommand(composer, applyDeferred)
        val setModifier = NodeOps.setModifier
        Composables.set(setModifier, columnModifier, composer)
        val emailLabel = Strings.stringResource(R.string.dorvonor_entry_email_label, composer)
        val emailValue = email.value
        // The email setter is rebuilt when the email state changes. The password
        // setter below has no key and is created only once.
        val emailChanged = composer.changed(email)
        // This reads the next remembered slot, so it must stay in the same place relative to the
        // other slot reads.
        var onEmail = composer.rememberedValue()
        if (emailChanged || onEmail === empty) {
            onEmail = { value: String -> email.value = value }
            composer.updateRememberedValue(onEmail)
        }
        // Both fields are disabled while the account model is busy, which is the same condition
        // that disables the sign-in button below.
        b_2.h(
            emailLabel, emailValue, onEmail as (Any?) -> Any?,
            Strings.stringResource(R.string.dorvonor_entry_email_placeholder, composer), null, false, 6, 0, null, 254,
            !account.isBusy(), composer, 806879232, 432,
        )
        val passwordLabel = Strings.stringResource(R.string.dorvonor_entry_password_label, composer)
        val passwordValue = password.value
        var onPassword = composer.rememberedValue()
        if (onPassword === empty) {
            onPassword = { value: String -> password.value = value }
            composer.updateRememberedValue(onPassword)
        }
        // onSignIn is given both to the password field's keyboard action and to the
        // sign-in button below.
        b_2.h(
            passwordLabel, passwordValue, onPassword as (Any?) -> Any?,
            Strings.stringResource(R.string.dorvonor_entry_password_placeholder, composer), null, true, 0, 2, onSignIn, 0,
            !account.isBusy(), composer, 12779904, 592,
        )

        // "forgot password" link
        val boxOuter = Sizes.fillWidth(modifier, 1.0f)
        // The box takes its full width from boxOuter and positions the link with the shared box
        // alignment.
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxAlign, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentCompositionLocalMap()
        val boxModifier = Modifiers.materialize(boxOuter, composer)
        // This is the same create-or-reuse sequence as the column, reusing the create and setter
        // operations fetched above.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        Composables.set(setMeasurePolicy, boxPolicy, composer)
        Composables.set(setLocalMap, boxLocals, composer)
        Composables.set(setKeyHash, boxHash, composer)
        Composables.applyCommand(composer, applyDeferred)
        Composables.set(setModifier, boxModifier, composer)
        val forgotLabel = Strings.stringResource(R.string.dorvonor_entry_forgot_link, composer)
        // The link style copies a 14 sp base style with a fixed colour and adds the link
        // decoration.
        val linkStyle = TextStyle.copy(
            AppType.style(Widgets.sp(14), null, Colors.of(3439329279L), 0L, 0L, 26), 0L,
            TextDecor.linkDecoration, null, 16773119,
        )
        // A minimum size of 48 is applied to the link before the click handler and the
        // padding are added.
        val linkSize = Sizes.minSize(modifier, 48f, 0.0f, 2)
        // The forgot action is AccountAction kind 12 on the account model. It is rebuilt only when
        // a different model instance is passed.
        val forgotChanged = composer.changedInstance(account)
        var onForgot = composer.rememberedValue()
        if (forgotChanged || onForgot === empty) {
            onForgot = AccountAction(account, 12)
            composer.updateRememberedValue(onForgot)
        }
        // The link text's modifier chain is the minimum size, then the click handler with
        // onForgot, then padding, in that order.
        Widgets.text(
            forgotLabel, linkStyle,
            Paddings.paddingAxes(Widgets.clickable(linkSize, null, 0, 0.0f, false, onForgot as () -> Unit, composer, 15), 4f, 14),
            0L, 0, 0, composer, 0, 56,
        )
        // Closes the box that holds the forgot-password link.
        composer.end(true)
        // The label switches to signing-in while busy, and the button is disabled
        // until the model is idle.
        Widgets.button(
            Strings.stringResource(if (account.isBusy()) R.string.dorvonor_entry_signing_in else R.string.dorvonor_entry_sign_in, composer),
            Paddings.padding(Sizes.fillWidth(modifier, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13), true, false, !account.isBusy(), onSignIn, composer, 432,
            8,
        )
        // A null error gives a null errorText. Each case has its own replace group
        // key.
        val error = account.error.value
        val errorText: String?
        if (error == null) {
            // A group is opened even when there is no error. Its key is one apart from the other
            // case's, so each case keeps its own slots as the error appears and clears.
            composer.startReplaceGroup(261032162)
            composer.end(false)
            errorText = null
        } else {
            composer.startReplaceGroup(261032163)
            // The message is resolved inside the group, so the composer reads it makes belong to
            // that group.
            errorText = Strings.message(error, composer)
            composer.end(false)
        }
        // errorText, which may be null, is passed on in both cases.
        b_2.f(errorText, composer, 0)
        // The social sign-in row works on the same account model as the form above it.
        SocialButtons.row(account, null, composer, 8)
        b_2.i(0, composer)
        // Closes the sign-in column.
        composer.end(true)
    } else {
        // Nothing is redrawn here, and the group's earlier content stays.
        composer.skipToGroupEnd()
    }
    // Both paths return Unit, which fits the lambda's Any? result.
    return Unit
}

/** Body for switchId 2: the new-password form, then the password changed or the link expired. */
fun renderPasswordReset(resetModel: PasswordResetModel, account: SignInModel, passwordFocus: FocusRequester, confirmFocus: FocusRequester, composer: Composer, t: Int): Any? {
    val modifier = EmptyModifier.instance
    val empty = ComposerKt.empty
    // The repeat-password state is fetched once. Both the confirm field and the mismatch check use
    // it.
    val confirmState = resetModel.repeatPassword
    if (composer.shouldExecute(t and 1, (t and 0x11) != 16)) {
        // The outer column is tagged "a-reset" so it can be found by that tag.
        val tagged = Tags.testTag(modifier, "a-reset")
        val spaced = Arrangements.spacedBy(10f)
        val columnAlign = Alignments.columnAlign
        val outerPolicy = ColumnPolicies.columnPolicy(spaced, columnAlign, composer, 6)
        val outerHash = composer.compoundKeyHash.hashCode()
        val outerLocals = composer.currentCompositionLocalMap()
        val outerModifier = Modifiers.materialize(tagged, composer)
        val create = NodeOps.create
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        Composables.set(setMeasurePolicy, outerPolicy, composer)
        val setLocalMap = NodeOps.setLocalMap
        Composables.set(setLocalMap, outerLocals, composer)
        val setKeyHash = NodeOps.setKeyHash
        Composables.set(setKeyHash, outerHash, composer)
        val applyDeferred = NodeOps.applyDeferred
        Composables.applyCommand(composer, applyDeferred)
        val setModifier = NodeOps.setModifier
        Composables.set(setModifier, outerModifier, composer)
        // Ordinal 0 shows the new-password form, 1 the success view and 2 the
        // expired-link view. Any other ordinal closes its empty group and then throws
        // NoWhenBranchMatchedException.
        val ordinal = resetModel.step.value.ordinal
        when (ordinal) {
            0 -> {
                // choose a new password
                composer.startReplaceGroup(781971174)
                // Each branch opens a replace group with its own key. A change of step therefore
                // swaps the whole branch's slots instead of matching them against another view's
                // slots.
                Widgets.heading(Strings.stringResource(R.string.pkga_choose_new_password, composer), composer, 0)
                val top = Arrangements.top
                // An inner column with top arrangement keeps the new-password field and its
                // strength meter together.
                val passwordPolicy = ColumnPolicies.columnPolicy(top, columnAlign, composer, 0)
                val passwordHash = composer.compoundKeyHash.hashCode()
                val passwordLocals = composer.currentCompositionLocalMap()
                val passwordModifier = Modifiers.materialize(modifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                Composables.set(setMeasurePolicy, passwordPolicy, composer)
                Composables.set(setLocalMap, passwordLocals, composer)
                Composables.set(setKeyHash, passwordHash, composer)
                Composables.applyCommand(composer, applyDeferred)
                Composables.set(setModifier, passwordModifier, composer)
                val newPasswordLabel = Strings.stringResource(R.string.pkga_new_password, composer)
                val password = resetModel.currentPassword
                // ResetPasswordCallback kind 2 updates the new password, and the confirm field
                // below uses kind 3. Both are rebuilt when a different reset model instance is
                // passed.
                val passwordChanged = composer.changedInstance(resetModel)
                var onPassword = composer.rememberedValue()
                if (passwordChanged || onPassword === empty) {
                    onPassword = ResetPasswordCallback(resetModel, 2)
                    composer.updateRememberedValue(onPassword)
                }
                // The field is disabled while the model is busy, which prevents edits
                // during a submit in progress.
                b_2.h(
                    newPasswordLabel, password, onPassword as (Any?) -> Any?, "", Focus.focusRequester(modifier, passwordFocus), true, 0,
                    0, null, 0, !resetModel.isLoading(), composer, 199680, 960,
                )
                // The strength meter reads the current password and the model's rule on each
                // composition, so it follows the typing.
                Widgets.passwordStrength(resetModel.currentPassword, resetModel.rule, composer, 0)
                // Closes the inner column of the new password before the confirm column opens.
                composer.end(true)
                // A second inner column groups the confirm field with its mismatch message.
                val confirmPolicy = ColumnPolicies.columnPolicy(top, columnAlign, composer, 0)
                val confirmHash = composer.compoundKeyHash.hashCode()
                val confirmLocals = composer.currentCompositionLocalMap()
                val confirmColumnModifier = Modifiers.materialize(modifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                Composables.set(setMeasurePolicy, confirmPolicy, composer)
                Composables.set(setLocalMap, confirmLocals, composer)
                Composables.set(setKeyHash, confirmHash, composer)
                Composables.applyCommand(composer, applyDeferred)
                Composables.set(setModifier, confirmColumnModifier, composer)
                val confirmLabel = Strings.stringResource(R.string.dorvonor_entry_confirm_password, composer)
                // The confirm field shows the repeat-password state's current value.
                val confirm = confirmState.value
                val confirmChanged = composer.changedInstance(resetModel)
                var onConfirm = composer.rememberedValue()
                if (confirmChanged || onConfirm === empty) {
                    onConfirm = ResetPasswordCallback(resetModel, 3)
                    composer.updateRememberedValue(onConfirm)
                }
                val confirmInput = onConfirm as (Any?) -> Any?
                val confirmModifier = Focus.focusRequester(modifier, confirmFocus)
                // The submit reference gets its own slot here. The save button below remembers
                // another one at its own position, and both call resetModel::submit.
                val submitChanged = composer.changedInstance(resetModel)
                var onConfirmSubmit = composer.rememberedValue()
                if (submitChanged || onConfirmSubmit === empty) {
                    // The confirm field's action and the save button both call
                    // resetModel::submit.
                    onConfirmSubmit = resetModel::submit
                    composer.updateRememberedValue(onConfirmSubmit)
                }
                b_2.h(
                    confirmLabel, confirm, confirmInput, "", confirmModifier, true, 0, 7,
                    onConfirmSubmit as () -> Unit, 0, !resetModel.isLoading(), composer, 12782592, 576,
                )
                // The mismatch message appears under the confirm field whenever
                // ErrorMessages.isPasswordChange reports the two values as different.
                if (ErrorMessages.isPasswordChange(resetModel.currentPassword, confirmState.value)) {
                    // The two cases open groups with different keys. The single end below closes
                    // whichever one was opened.
                    composer.startReplaceGroup(-186248805)
                    Widgets.errorText(Strings.stringResource(R.string.dorvonor_entry_passwords_differ, composer), composer, 0)
                } else {
                    composer.startReplaceGroup(-1478682231)
                }
                composer.end(false)
                // Closes the confirm column after the mismatch message, so the message sits inside
                // that column.
                composer.end(true)
                // A null error gives a null errorText. Each case opens its own replace
                // group so the slots stay aligned.
                val msg = resetModel.getMessage()
                val errorText: String?
                if (msg == null) {
                    // As in the sign-in form, an empty group keeps the slot layout the same when
                    // there is no message.
                    composer.startReplaceGroup(782750854)
                    composer.end(false)
                    errorText = null
                } else {
                    composer.startReplaceGroup(782750855)
                    errorText = Strings.message(msg, composer)
                    composer.end(false)
                }
                b_2.f(errorText, composer, 0)
                // While busy, the button reads as saving and is disabled.
                val submitLabel = Strings.stringResource(if (resetModel.isLoading()) R.string.pkga_saving else R.string.pkga_set_password, composer)
                // The full-width submit button carries the tag "a-submit".
                val submitModifier = Tags.testTag(Sizes.fillWidth(modifier, 1.0f), "a-submit")
                val submitEnabled = !resetModel.isLoading()
                val saveChanged = composer.changedInstance(resetModel)
                var onSave = composer.rememberedValue()
                if (saveChanged || onSave === empty) {
                    onSave = resetModel::submit
                    composer.updateRememberedValue(onSave)
                }
                Widgets.button(submitLabel, submitModifier, true, false, submitEnabled, onSave as () -> Unit, composer, 432, 8)
                val backLabel = Strings.stringResource(R.string.dorvonor_entry_back_to_sign_in, composer)
                val backModifier = Sizes.fillWidth(modifier, 1.0f)
                // AccountAction kind 10 goes back to sign-in. It is rebuilt only when a different
                // account model instance is passed.
                val backChanged = composer.changedInstance(account)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === empty) {
                    onBack = AccountAction(account, 10)
                    composer.updateRememberedValue(onBack)
                }
                Widgets.button(backLabel, backModifier, false, false, false, onBack as () -> Unit, composer, 48, 28)
                composer.end(false)
            }
            1 -> {
                // password changed
                composer.startReplaceGroup(781093533)
                Widgets.heading(Strings.stringResource(R.string.pkga_password_changed, composer), composer, 0)
                b_2.k(Strings.stringResource(R.string.pkga_password_changed_note, composer), false, null, composer, 0, 6)
                val signInLabel = Strings.stringResource(R.string.pkga_sign_in, composer)
                val signInModifier = Sizes.fillWidth(modifier, 1.0f)
                // From the success view, AccountAction kind 7 leads on to signing in.
                val signInChanged = composer.changedInstance(account)
                var onSignIn = composer.rememberedValue()
                if (signInChanged || onSignIn === empty) {
                    onSignIn = AccountAction(account, 7)
                    composer.updateRememberedValue(onSignIn)
                }
                Widgets.button(signInLabel, signInModifier, true, false, false, onSignIn as () -> Unit, composer, 432, 24)
                composer.end(false)
            }
            2 -> {
                // reset link expired
                composer.startReplaceGroup(781453102)
                Widgets.heading(Strings.stringResource(R.string.pkga_reset_expired_title, composer), composer, 0)
                // Shows the model's error message if it has one, otherwise null.
                val msg = resetModel.getMessage()
                val errorText: String?
                if (msg == null) {
                    composer.startReplaceGroup(781563430)
                    composer.end(false)
                    errorText = null
                } else {
                    composer.startReplaceGroup(781563431)
                    errorText = Strings.message(msg, composer)
                    composer.end(false)
                }
                b_2.f(errorText, composer, 0)
                val newLinkLabel = Strings.stringResource(R.string.pkga_reset_new_link, composer)
                val newLinkModifier = Sizes.fillWidth(modifier, 1.0f)
                // Kind 8 asks for a new reset link, and kind 9 below returns to sign-in. Each is
                // rebuilt when the account model instance changes.
                val newLinkChanged = composer.changedInstance(account)
                var onNewLink = composer.rememberedValue()
                if (newLinkChanged || onNewLink === empty) {
                    onNewLink = AccountAction(account, 8)
                    composer.updateRememberedValue(onNewLink)
                }
                Widgets.button(newLinkLabel, newLinkModifier, true, false, false, onNewLink as () -> Unit, composer, 432, 24)
                val backLabel = Strings.stringResource(R.string.dorvonor_entry_back_to_sign_in, composer)
                val backModifier = Sizes.fillWidth(modifier, 1.0f)
                val backChanged = composer.changedInstance(account)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === empty) {
                    onBack = AccountAction(account, 9)
                    composer.updateRememberedValue(onBack)
                }
                Widgets.button(backLabel, backModifier, false, false, false, onBack as () -> Unit, composer, 48, 28)
                composer.end(false)
            }
            else -> {
                composer.startReplaceGroup(-528992772)
                composer.end(false)
                throw NoWhenBranchMatchedException()
            }
        }
        // Closes the outer column that is tagged "a-reset".
        composer.end(true)
    } else {
        // As in renderSignIn, skipping keeps the earlier content of this group.
        composer.skipToGroupEnd()
    }
    // Both paths return Unit to match the lambda's Any? result.
    return Unit
}
