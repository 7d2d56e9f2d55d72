@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import android.support.v4.media.session.b_2
import app.account.AccountAction
import app.account.SignInModel
import app.auth.SocialButtons
import theme.AppType
import flow.state.Composables
import flow.state.Composer
import flow.state.ComposerKt
import flow.state.MutableState
import app.text3.Strings
import ui.decor.TextDecor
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
    val modifier = EmptyModifier.instance
    val empty = ComposerKt.empty
    if (composer.shouldExecute(t and 1, (t and 0x11) != 16)) {
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(10f), Alignments.columnAlign, composer, 6)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentCompositionLocalMap()
        val columnModifier = Modifiers.materialize(modifier, composer)
        val create = NodeOps.create
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(create)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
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
        var onEmail = composer.rememberedValue()
        if (emailChanged || onEmail === empty) {
            onEmail = { value: String -> email.value = value }
            composer.updateRememberedValue(onEmail)
        }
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
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxAlign, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentCompositionLocalMap()
        val boxModifier = Modifiers.materialize(boxOuter, composer)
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
        val linkStyle = TextStyle.copy(
            AppType.style(Widgets.sp(14), null, Colors.of(3439329279L), 0L, 0L, 26), 0L,
            TextDecor.linkDecoration, null, 16773119,
        )
        // A minimum size of 48 is applied to the link before the click handler and the
        // padding are added.
        val linkSize = Sizes.minSize(modifier, 48f, 0.0f, 2)
        val forgotChanged = composer.changedInstance(account)
        var onForgot = composer.rememberedValue()
        if (forgotChanged || onForgot === empty) {
            onForgot = AccountAction(account, 12)
            composer.updateRememberedValue(onForgot)
        }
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
            composer.startReplaceGroup(261032162)
            composer.end(false)
            errorText = null
        } else {
            composer.startReplaceGroup(261032163)
            errorText = Strings.message(error, composer)
            composer.end(false)
        }
        b_2.f(errorText, composer, 0)
        SocialButtons.row(account, null, composer, 8)
        b_2.i(0, composer)
        // Closes the sign-in column.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    return Unit
}
