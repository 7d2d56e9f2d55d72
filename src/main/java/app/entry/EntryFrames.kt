/*
 * Draws the account gate's cards: sign-up, adding a device, confirming the e-mail code and asking
 * for a reset link, plus the decorations of the entry text field and the search bar. Each card
 * reads its model or flow each time it runs and writes edits straight back into that state. Clicks
 * call the model's own methods, and most inputs and buttons are disabled while the model reports
 * busy or loading. Every function first tests its changed flags and, when the test fails, only
 * calls V. Each lambda is rebuilt and handed to l0 only when its h or f key check is true or P
 * yields the empty marker.
 */
@file:Suppress("UNCHECKED_CAST")

package app.entry

import app.auth.AuthFlow
import app.browse.EmailSignInViewModel
import app.browse.ErrorMessages
import app.browse.HandleAvailable
import app.browse.HandleBadFormat
import app.browse.HandleEmpty
import app.browse.HandleStatus
import app.browse.HandleTaken
import app.browse.ResetFormCallback
import app.browse.HandleUnchecked
import app.browse.SignupField
import app.browse.SearchViewModel
import app.browse.SignupModel
import app.browse.VerificationViewModel
import app.auth.addDevice
import app.auth.confirmDevice
import app.auth.info
import app.auth.removeDevice
import app.auth.resendDeviceCode
import app.auth.showSignIn
import app.auth.signOut
import app.text.messageText
import app.icons.AppIcons
import theme.ColorConstants
import theme.TouchSizeConstants
import app.ui.textStyle
import b0.c1_2
import b0.o1_2
import b0.u1_2
import tv.dorvonor.core.net.Allowance
import tv.dorvonor.core.net.HandleCheck
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.NewDevice
import tv.dorvonor.core.net.Session
import tv.dorvonor.core.net.Verification
import tv.dorvonor.core.net.normaliseHandle
import java.text.DateFormat
import java.util.Date
import l2.l0_2
import tv.dorvonor.mobile.R
import flow.state.j2_2
import flow.state.u0_2

// Bodies of EntryScreens' cases that the gate's screens draw while the rest of that lambda group
// waits for the catalogue, search and friends models; EntryScreens hands these cases on to them.

fun accountFrameSignup(signup: SignupModel, focusRequesters: Map<*, *>, flow: AuthFlow, composer: u0.e0_2, changed: Int): Any? {
    // The repeat-password and handle states are taken once here. The handle is then read twice
    // below: once as typed text for the blank test and once for normalising.
    val repeatPassword = signup.repeatPassword
    val handle = signup.handle
    // What P returns is compared by identity with this marker, so a callback is built and stored
    // the first time even when none of its keys changed.
    val empty = u0.j_2.a
    val base = k1.l_2.b
    // The second argument is true unless the bits 0x11 of changed equal 16. For example, changed 0
    // gives 0 != 16, so the form is drawn. When the test fails, the whole body is skipped and only
    // V runs at the end.
    if (composer.S(changed and 1, (changed and 0x11) != 16)) {
        // The column's modifier carries the string "a-signup" through l0_2.v. The verify and
        // forgot cards and the submit buttons use the same call with their own strings.
        val formModifier = l0_2.v(base, "a-signup")
        val formSpacing = b0.j_2.h(10f)
        val start = k1.b_2.u
        val formPolicy = b0.v_2.a(formSpacing, start, composer, 6)
        val formHash = composer.T.hashCode()
        val formLocals = composer.l()
        val formMaterialized = k1.a_2.c(formModifier, composer)
        val constructor = k2.g_2.b
        // Every column or row opened in this file follows the same order: k with the constructor
        // when S is true, otherwise o0. Then the measure policy, the locals and the key hash are
        // set through B, x runs, and last the modifier is set. The node stays open until a
        // matching p(true).
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = k2.g_2.f
        u0.p_2.B(setMeasurePolicy, formPolicy, composer)
        val setLocals = k2.g_2.e
        u0.p_2.B(setLocals, formLocals, composer)
        val setKeyHash = k2.g_2.g
        u0.p_2.B(setKeyHash, formHash, composer)
        val applyDeferred = k2.g_2.h
        u0.p_2.x(composer, applyDeferred)
        val setModifier = k2.g_2.d
        u0.p_2.B(setModifier, formMaterialized, composer)
        val emailLabel = q4.g_2.X(R.string.dorvonor_entry_email_label, composer)
        val email = signup.email.value as String
        val emailKeys = composer.h(signup)
        var onEmail = composer.P()
        if (emailKeys || onEmail === empty) {
            onEmail = { value: String -> signup.email.value = value }
            composer.l0(onEmail)
        }
        // The field is disabled while signup.busy is true, like every input on this card. Its
        // modifier is built from the value that K finds under SignupField.EMAIL, cast to the
        // non-null p1.t_2, so a null there throws.
        EntryField(emailLabel, email, onEmail as (String) -> Unit,
                q4.g_2.X(R.string.dorvonor_entry_email_placeholder, composer),
                p1.d_2.j(base, v8.w_2.K(SignupField.EMAIL, focusRequesters) as p1.t_2), false, 6, 0, null, 254,
                !signup.busy, composer, 806879232, 416)
        // The handle gets its own inner column with the top arrangement and no spacing, so the
        // status line sits directly under the handle field.
        val top = b0.j_2.b
        val handlePolicy = b0.v_2.a(top, start, composer, 0)
        val handleHash = composer.T.hashCode()
        val handleLocals = composer.l()
        val handleMaterialized = k1.a_2.c(base, composer)
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u0.p_2.B(setMeasurePolicy, handlePolicy, composer)
        u0.p_2.B(setLocals, handleLocals, composer)
        u0.p_2.B(setKeyHash, handleHash, composer)
        u0.p_2.x(composer, applyDeferred)
        u0.p_2.B(setModifier, handleMaterialized, composer)
        val handleLabel = q4.g_2.X(R.string.dorvonor_entry_handle, composer)
        val typedHandle = handle.value as String
        val handleKeys = composer.h(signup)
        var onHandle = composer.P()
        if (handleKeys || onHandle === empty) {
            // Unlike email, invite and repeat, the handle goes through SignupModel.typeHandle
            // rather than a plain write into its state.
            onHandle = signup::typeHandle
            composer.l0(onHandle)
        }
        EntryField(handleLabel, typedHandle, onHandle as (String) -> Unit,
                q4.g_2.X(R.string.dorvonor_entry_handle_example, composer),
                p1.d_2.j(base, v8.w_2.K(SignupField.HANDLE, focusRequesters) as p1.t_2), false, 0, 0, null, 40,
                !signup.busy, composer, 805306368, 480)
        // The blank test runs on the raw text before normalising. A handle of only spaces
        // therefore shows HandleEmpty, not HandleBadFormat.
        val handleText = handle.value as String
        // A null result from normaliseHandle is treated as a bad format.
        val normalised = normaliseHandle(handle.value as String)
        // The last check is kept as a pair of the normalised handle it was made for and its
        // HandleCheck result, and it may be null before any check.
        val check = signup.handleCheck.value as Pair<*, *>?
        // A check result only counts while it belongs to the handle typed now.
        val status: HandleStatus = if (handleText.isBlank()) {
            HandleEmpty
        } else if (normalised != null) {
            // For example, with the pair ("ana", a result that is not available with code "held"):
            // if normalised is "ana", the result is HandleTaken("ana", "held"). If the text has
            // since changed so that normalised is "anab", takeIf drops the pair and the status is
            // HandleUnchecked.
            val current = check?.takeIf { it.first == normalised }
            val result = current?.second as HandleCheck?
            if (result != null) {
                // An available handle is reported in its normalised form, not as typed.
                if (result.available) {
                    HandleAvailable(normalised)
                } else {
                    // "reserved" and "held" are kept as the reason. "bad-format" maps to
                    // HandleBadFormat. Any other code, including null, becomes HandleTaken with
                    // "taken".
                    when (val code = result.code) {
                        "reserved", "held" -> HandleTaken(normalised, code)
                        "bad-format" -> HandleBadFormat
                        else -> HandleTaken(normalised, "taken")
                    }
                }
            } else {
                // This is reached both before any check and while the stored check belongs to an
                // earlier handle.
                HandleUnchecked
            }
        } else {
            HandleBadFormat
        }
        // The status line is drawn inside the handle column before it is closed here, so it stays
        // paired with the handle field.
        HandleStatusLine(status, composer, 0)
        composer.p(true)
        // The invite field appears only when inviteOnly is true. Its label string is also
        // used as its placeholder.
        if (signup.inviteOnly) {
            // The two branches open groups with different keys, and the p(false) in each branch
            // closes whichever group was opened.
            composer.a0(809220412)
            val inviteLabel = q4.g_2.X(R.string.pkga_invite_label, composer)
            val invite = signup.invite.value as String
            val inviteKeys = composer.h(signup)
            var onInvite = composer.P()
            if (inviteKeys || onInvite === empty) {
                onInvite = { value: String -> signup.invite.value = value }
                composer.l0(onInvite)
            }
            // The invite field is disabled while busy, and its focus requester comes from the
            // SignupField.INVITE entry. The map therefore needs that key only when inviteOnly is
            // true.
            EntryField(inviteLabel, invite, onInvite as (String) -> Unit,
                    q4.g_2.X(R.string.pkga_invite_label, composer),
                    p1.d_2.j(base, v8.w_2.K(SignupField.INVITE, focusRequesters) as p1.t_2), false, 0, 0, null,
                    256, !signup.busy, composer, 805306368, 480)
            composer.p(false)
        } else {
            composer.a0(-683736518)
            composer.p(false)
        }
        val passwordPolicy = b0.v_2.a(top, start, composer, 0)
        val passwordHash = composer.T.hashCode()
        val passwordLocals = composer.l()
        val passwordMaterialized = k1.a_2.c(base, composer)
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u0.p_2.B(setMeasurePolicy, passwordPolicy, composer)
        u0.p_2.B(setLocals, passwordLocals, composer)
        u0.p_2.B(setKeyHash, passwordHash, composer)
        u0.p_2.x(composer, applyDeferred)
        u0.p_2.B(setModifier, passwordMaterialized, composer)
        val passwordLabel = q4.g_2.X(R.string.dorvonor_entry_password_label, composer)
        // The password is read through signup.currentPassword rather than a state's value. The
        // field, the strength meter and the mismatch test all use that same value.
        val password = signup.currentPassword
        val passwordKeys = composer.h(signup)
        var onPassword = composer.P()
        if (passwordKeys || onPassword === empty) {
            // The password goes through typePassword rather than a direct assignment, unlike
            // the other fields. PasswordStrength below reads signup.password together with
            // signup.rule.
            onPassword = { value: String -> signup.typePassword(value) }
            composer.l0(onPassword)
        }
        EntryField(passwordLabel, password, onPassword as (String) -> Unit,
                q4.g_2.X(R.string.dorvonor_entry_password_placeholder, composer),
                p1.d_2.j(base, v8.w_2.K(SignupField.PASSWORD, focusRequesters) as p1.t_2), true, 0, 0, null, 0,
                !signup.busy, composer, 196608, 960)
        // The meter is placed inside the password column, before it closes, so it draws directly
        // under the password field.
        PasswordStrength(signup.currentPassword, signup.rule, composer, 0)
        composer.p(true)
        val repeatPolicy = b0.v_2.a(top, start, composer, 0)
        val repeatHash = composer.T.hashCode()
        val repeatLocals = composer.l()
        val repeatMaterialized = k1.a_2.c(base, composer)
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u0.p_2.B(setMeasurePolicy, repeatPolicy, composer)
        u0.p_2.B(setLocals, repeatLocals, composer)
        u0.p_2.B(setKeyHash, repeatHash, composer)
        u0.p_2.x(composer, applyDeferred)
        u0.p_2.B(setModifier, repeatMaterialized, composer)
        val repeatLabel = q4.g_2.X(R.string.dorvonor_entry_confirm_password, composer)
        val repeat = repeatPassword.value as String
        val repeatKeys = composer.h(signup)
        var onRepeat = composer.P()
        if (repeatKeys || onRepeat === empty) {
            onRepeat = { value: String -> signup.repeatPassword.value = value }
            composer.l0(onRepeat)
        }
        val repeatChange = onRepeat as (String) -> Unit
        val repeatPlaceholder = q4.g_2.X(R.string.dorvonor_entry_type_again, composer)
        val repeatModifier = p1.d_2.j(base, v8.w_2.K(SignupField.REPEAT, focusRequesters) as p1.t_2)
        val repeatSubmitKeys = composer.h(signup)
        var onRepeatDone = composer.P()
        if (repeatSubmitKeys || onRepeatDone === empty) {
            // Only the repeat field has a done action; the other fields pass null there. Finishing
            // the repeat field calls signup.submit, the same as the submit button.
            onRepeatDone = signup::submit
            composer.l0(onRepeatDone)
        }
        EntryField(repeatLabel, repeat, repeatChange, repeatPlaceholder, repeatModifier, true, 0, 7,
                onRepeatDone as () -> Unit, 0, !signup.busy, composer, 12779520, 576)
        // The warning follows isPasswordChange on the current values. The submit button's
        // enabled state depends only on busy, not on this check.
        if (ErrorMessages.isPasswordChange(signup.currentPassword, repeatPassword.value as String)) {
            // Both branches open a group, and only the first draws the warning. The p(false) that
            // follows closes whichever group was opened. The p(true) after it closes the repeat
            // column.
            composer.a0(-1787120072)
            EntryWarning(q4.g_2.X(R.string.dorvonor_entry_passwords_differ, composer), composer, 0)
        } else {
            composer.a0(433916044)
        }
        composer.p(false)
        composer.p(true)
        // The marketing opt-in is written straight into signup.marketingOptIn, and the checkbox is
        // disabled while busy.
        val marketing = signup.marketingOptIn.value as Boolean
        val marketingLabel = q4.g_2.X(R.string.dorvonor_entry_marketing, composer)
        val marketingEnabled = !signup.busy
        val marketingKeys = composer.h(signup)
        var onMarketing = composer.P()
        if (marketingKeys || onMarketing === empty) {
            onMarketing = { checked: Boolean -> signup.marketingOptIn.value = checked }
            composer.l0(onMarketing)
        }
        EntryCheckbox(marketing, marketingLabel, marketingEnabled, onMarketing as (Boolean) -> Unit, composer, 0)
        // The same busy flag that picks the creating label also disables the button. While a
        // registration runs, the button shows progress and cannot be pressed again.
        val submitLabel = q4.g_2.X(
                if (signup.busy) R.string.dorvonor_entry_register_creating else R.string.dorvonor_entry_register_submit,
                composer)
        val submitModifier = l0_2.v(u1_2.b(base, 1.0f), "a-submit")
        val submitEnabled = !signup.busy
        val submitKeys = composer.h(signup)
        var onSubmit = composer.P()
        if (submitKeys || onSubmit === empty) {
            onSubmit = signup::submit
            composer.l0(onSubmit)
        }
        EntryButton(submitLabel, submitModifier, true, false, submitEnabled, onSubmit as () -> Unit, composer,
                432, 8)
        // EntryError is called in both cases, with null when there is no message. Its place in the
        // column does not depend on whether a message exists.
        val error = signup.getMessage()
        val errorText: String?
        if (error == null) {
            composer.a0(-682523830)
            composer.p(false)
            errorText = null
        } else {
            composer.a0(-682523829)
            errorText = messageText(error, composer)
            composer.p(false)
        }
        EntryError(errorText, composer, 0)
        val backLabel = q4.g_2.X(R.string.dorvonor_entry_back_to_sign_in_q, composer)
        val backModifier = u1_2.b(base, 1.0f)
        val backKeys = composer.h(flow)
        var onBack = composer.P()
        if (backKeys || onBack === empty) {
            // Going back only calls flow.showSignIn. Nothing typed on the card is cleared here.
            onBack = { flow.showSignIn() }
            composer.l0(onBack)
        }
        EntryButton(backLabel, backModifier, false, false, false, onBack as () -> Unit, composer, 48, 28)
        EntryFooter(0, composer)
        // Closes the outer sign-up column opened at the top. The footer therefore sits inside the
        // form, after the back button.
        composer.p(true)
    } else {
        composer.V()
    }
    return Unit
}

/**
 * Draws the add-device card for pick.step. "code" shows entry of the e-mailed code, and "remove"
 * lists the account's devices with a two-tap remove. Any other step, including null, shows the
 * form that names this device. The cancel-and-sign-out button closes every step.
 */
fun accountFrameDevices(pick: NewDevice, devices: Session.AddingDevice, flow: AuthFlow, composer: u0.e0_2, changed: Int): Any? {
    // flow.error is one state shared by all three steps. Each step reads it again and shows it
    // through messageText.
    val error = flow.error
    val base = k1.l_2.b
    if (composer.S(changed and 1, (changed and 0x11) != 16)) {
        // 10f is the spacing of the card's column and is passed again to b0.c_2.u for each device
        // row's modifier.
        val spacing = 10f
        val framePolicy = b0.v_2.a(b0.j_2.h(spacing), k1.b_2.u, composer, 6)
        val frameHash = composer.T.hashCode()
        val frameLocals = composer.l()
        val frameModifier = k1.a_2.c(base, composer)
        val constructor = k2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u0.p_2.B(k2.g_2.f, framePolicy, composer)
        u0.p_2.B(k2.g_2.e, frameLocals, composer)
        u0.p_2.B(k2.g_2.g, frameHash, composer)
        u0.p_2.x(composer, k2.g_2.h)
        u0.p_2.B(k2.g_2.d, frameModifier, composer)
        val step = pick.step
        val isCode = step == "code"
        val empty = u0.j_2.a
        var errorText: String? = null
        if (isCode) {
            composer.a0(-618821119)
            // The typed code lives in a state that initCode creates with an empty string and an
            // empty key array. It is held here rather than on flow, unlike verify.code on the
            // e-mail card.
            var initCode = composer.P()
            if (initCode === empty) {
                initCode = { u0.p_2.u("") }
                composer.l0(initCode)
            }
            val code = h1.k.d(arrayOf<Any?>(), initCode as () -> Any?, composer, 48) as u0_2
            EntryHeading(q4.g_2.X(R.string.dorvonor_entry_check_email, composer), composer, 0)
            // The body names the account's e-mail address, taken from devices.account.email, which
            // is where the code was sent.
            EntryBody(q4.g_2.Y(R.string.dorvonor_entry_new_device_sent,
                    arrayOf<Any?>(devices.account.email), composer), false, null, composer, 0, 6)
            val codeLabel = q4.g_2.X(R.string.dorvonor_entry_code, composer)
            val codeValue = code.value as String
            val codeChanged = composer.f(code)
            var onCode = composer.P()
            if (codeChanged || onCode === empty) {
                onCode = { value: String -> code.value = value }
                composer.l0(onCode)
            }
            // The lambda reads code.value only when it runs, so finishing the field sends the
            // latest typed code. It is rebuilt when flow or the code state changes.
            val doneKeys = composer.h(flow) or composer.f(code)
            var onDone = composer.P()
            if (doneKeys || onDone === empty) {
                onDone = { flow.confirmDevice(code.value as String) }
                composer.l0(onDone)
            }
            // The field passes false where the other fields pass their enabled state, so it does
            // not follow flow.isBusy() the way the buttons do.
            EntryField(codeLabel, codeValue, onCode as (String) -> Unit, "123456", null, false, 8, 7,
                    onDone as () -> Unit, 6, false, composer, 819465216, 1072)
            val errorMessage = error.value as Msg?
            if (errorMessage == null) {
                composer.a0(-618293035)
            } else {
                composer.a0(-618293034)
                errorText = messageText(errorMessage, composer)
            }
            composer.p(false)
            EntryError(errorText, composer, 0)
            // flow.info shows as a separate body line in the info colour, drawn after the error.
            // Both lines can show at the same time.
            val info = flow.info.value as Msg?
            if (info == null) {
                composer.a0(-618242722)
            } else {
                composer.a0(-618242721)
                val infoText = messageText(info, composer)
                val infoColor = ColorConstants.Info
                EntryBody(infoText, false, r1.u_2(infoColor), composer, 0, 2)
            }
            composer.p(false)
            val confirmLabel = q4.g_2.X(
                    if (flow.isBusy()) R.string.dorvonor_entry_checking else R.string.dorvonor_entry_confirm, composer)
            val confirmModifier = u1_2.b(base, 1.0f)
            // Confirm and resend are both disabled while flow.isBusy() is true. The confirm label
            // also switches to the checking text during that time.
            val confirmEnabled = !flow.isBusy()
            val confirmKeys = composer.h(flow) or composer.f(code)
            var onConfirm = composer.P()
            if (confirmKeys || onConfirm === empty) {
                // Confirm sends the same typed code to flow.confirmDevice as the field's done
                // action.
                onConfirm = { flow.confirmDevice(code.value as String) }
                composer.l0(onConfirm)
            }
            EntryButton(confirmLabel, confirmModifier, true, false, confirmEnabled, onConfirm as () -> Unit,
                    composer, 432, 8)
            val resendLabel = q4.g_2.X(R.string.dorvonor_entry_send_code, composer)
            val resendModifier = u1_2.b(base, 1.0f)
            val resendEnabled = !flow.isBusy()
            val resendKeys = composer.h(flow)
            var onResend = composer.P()
            if (resendKeys || onResend === empty) {
                // Resending calls flow.resendDeviceCode and leaves the typed code as it is.
                onResend = { flow.resendDeviceCode() }
                composer.l0(onResend)
            }
            EntryButton(resendLabel, resendModifier, false, false, resendEnabled, onResend as () -> Unit,
                    composer, 48, 12)
            composer.p(false)
        } else if (step == "remove") {
            composer.a0(-617731469)
            var pendingHolder = composer.P()
            if (pendingHolder === empty) {
                // The pending id starts as null and is created only once, when P first yields the
                // empty marker. No device is armed when the list first shows.
                pendingHolder = u0.p_2.u(null)
                composer.l0(pendingHolder)
            }
            // Id of the device whose remove button waits for a second tap.
            val pendingRemoval = pendingHolder as u0_2
            EntryHeading(q4.g_2.X(R.string.dorvonor_entry_all_devices, composer), composer, 0)
            // The limit text falls back to the number of listed devices when pick.limit is null.
            // For example, a null limit with 3 devices shows "3".
            val limit = pick.limit
            EntryBody(q4.g_2.Y(R.string.dorvonor_entry_works_on_limit,
                    arrayOf<Any?>((limit ?: pick.devices.size).toString()), composer), false, null, composer, 0, 6)
            // The removals-left line shows only for an allowance that is present and not exempt,
            // and it uses remaining both as the plural count and as its argument.
            val allowance: Allowance? = pick.allowance?.takeUnless { it.exempt }
            if (allowance == null) {
                composer.a0(-617436877)
            } else {
                composer.a0(-617436876)
                EntryBody(q4.g_2.O(R.plurals.dorvonor_entry_removals_left, allowance.remaining,
                        arrayOf<Any?>(allowance.remaining), composer), true, null, composer, 48, 4)
            }
            composer.p(false)
            // This group wraps the whole loop, so the rows are drawn in the order of pick.devices.
            // The p(false) after the loop closes it.
            composer.a0(672824332)
            for (device in pick.devices) {
                val rowBase = u1_2.b(base, 1.0f)
                val corner = 12f
                // The same 12f corner shape is used for the clip and for the 1f border, and 12f
                // and the card spacing go to b0.c_2.u.
                val rowModifier = b0.c_2.u(
                        v.n_2.h(v.n_2.f(o1.h_2.b(rowBase, h0.e_2.a(corner)), r1.a0_2.c(268435455), r1.a0_2.b),
                                1f, r1.a0_2.c(452984831), h0.e_2.a(corner)), corner, spacing)
                val centerVertically = k1.b_2.s
                val rowPolicy = o1_2.a(b0.j_2.h(corner), centerVertically, composer, 54)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = k1.a_2.c(rowModifier, composer)
                val rowConstructor = k2.g_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(rowConstructor)
                } else {
                    composer.o0()
                }
                u0.p_2.B(k2.g_2.f, rowPolicy, composer)
                u0.p_2.B(k2.g_2.e, rowLocals, composer)
                u0.p_2.B(k2.g_2.g, rowHash, composer)
                u0.p_2.x(composer, k2.g_2.h)
                u0.p_2.B(k2.g_2.d, rowMaterialized, composer)
                val name = device.name
                val nameStyle = textStyle(y0.a_2.h0(16), z2.s_2.p, 0L, 0L, 0L, 28)
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                // The name gets a weight of 1.0f with true, so it takes the row's free width and
                // the remove button keeps its own width.
                EntryText(name, nameStyle, c1_2(1.0f, true), 0L, 2, 0, composer, 24576, 40)
                // The label switches to the question form while this device's id is the pending
                // one. The same test sets armed.
                val removeLabel = q4.g_2.X(
                        if ((pendingRemoval.value as String?) == device.id) R.string.dorvonor_entry_remove_q
                        else R.string.dorvonor_entry_remove, composer)
                val removeModifier = u1_2.o(base, 104f, 0.0f, 2)
                val armed = (pendingRemoval.value as String?) == device.id
                val removeEnabled = !flow.isBusy()
                val removeKeys = composer.h(device) or composer.h(flow)
                var onRemove = composer.P()
                if (removeKeys || onRemove === empty) {
                    // The first tap arms a device, and a second tap on the same device calls
                    // flow.removeDevice with its id. For example, tapping A, then B, then B again
                    // moves the arm from A to B and removes only B.
                    onRemove = {
                        if (pendingRemoval.value == device.id) {
                            flow.removeDevice(device.id)
                        } else {
                            pendingRemoval.value = device.id
                        }
                    }
                    composer.l0(onRemove)
                }
                EntryButton(removeLabel, removeModifier, false, armed, removeEnabled, onRemove as () -> Unit,
                        composer, 48, 4)
                // Closes this device's row. Each iteration opens and closes exactly one row node.
                composer.p(true)
            }
            composer.p(false)
            val errorMessage = error.value as Msg?
            if (errorMessage == null) {
                composer.a0(-616455851)
            } else {
                composer.a0(-616455850)
                errorText = messageText(errorMessage, composer)
            }
            composer.p(false)
            EntryError(errorText, composer, 0)
            composer.p(false)
        } else {
            composer.a0(-616375002)
            val nameKeys = composer.h(pick)
            var initName = composer.P()
            if (nameKeys || initName === empty) {
                initName = { u0.p_2.u(pick.suggestedName) }
                composer.l0(initName)
            }
            // The name state starts from pick.suggestedName. pick is both a key of its initialiser
            // and the only entry of the key array passed to h1.k.d.
            val name = h1.k.d(arrayOf<Any?>(pick), initName as () -> Any?, composer, 0) as u0_2
            EntryHeading(q4.g_2.X(R.string.dorvonor_entry_name_device, composer), composer, 0)
            EntryBody(q4.g_2.X(R.string.dorvonor_entry_name_shows, composer), false, null, composer, 0, 6)
            val nameLabel = q4.g_2.X(R.string.dorvonor_entry_device_name, composer)
            val nameValue = name.value as String
            val nameChanged = composer.f(name)
            var onName = composer.P()
            if (nameChanged || onName === empty) {
                onName = { value: String -> name.value = value }
                composer.l0(onName)
            }
            val doneKeys = composer.h(flow) or composer.f(name)
            var onDone = composer.P()
            if (doneKeys || onDone === empty) {
                // Finishing the field and pressing the add button both call flow.addDevice with
                // the name as it stands when the action runs.
                onDone = { flow.addDevice(name.value as String) }
                composer.l0(onDone)
            }
            // The name field passes false where other fields pass their enabled state, so only the
            // add button follows flow.isBusy().
            EntryField(nameLabel, nameValue, onName as (String) -> Unit, "", null, false, 0, 7,
                    onDone as () -> Unit, 40, false, composer, 817892352, 1136)
            val errorMessage = error.value as Msg?
            if (errorMessage == null) {
                composer.a0(-615941003)
            } else {
                composer.a0(-615941002)
                errorText = messageText(errorMessage, composer)
            }
            composer.p(false)
            EntryError(errorText, composer, 0)
            // While busy, the add button shows the adding label and is disabled.
            val addLabel = q4.g_2.X(
                    if (flow.isBusy()) R.string.dorvonor_entry_adding else R.string.dorvonor_entry_add_device, composer)
            val addModifier = u1_2.b(base, 1.0f)
            val addEnabled = !flow.isBusy()
            val addKeys = composer.h(flow) or composer.f(name)
            var onAdd = composer.P()
            if (addKeys || onAdd === empty) {
                onAdd = { flow.addDevice(name.value as String) }
                composer.l0(onAdd)
            }
            EntryButton(addLabel, addModifier, true, false, addEnabled, onAdd as () -> Unit, composer, 432, 8)
            composer.p(false)
        }
        // This button follows every step, including the code and remove steps. It signs out
        // and is disabled while flow.isBusy() is true.
        val cancelLabel = q4.g_2.X(R.string.dorvonor_entry_cancel_sign_out, composer)
        val cancelModifier = u1_2.b(base, 1.0f)
        val cancelEnabled = !flow.isBusy()
        val cancelKeys = composer.h(flow)
        var onCancel = composer.P()
        if (cancelKeys || onCancel === empty) {
            // Cancelling calls flow.signOut, whatever the step.
            onCancel = { flow.signOut() }
            composer.l0(onCancel)
        }
        EntryButton(cancelLabel, cancelModifier, false, false, cancelEnabled, onCancel as () -> Unit,
                composer, 48, 12)
        // Closes the card's column, so the cancel button stays inside the card under every step.
        composer.p(true)
    } else {
        composer.V()
    }
    return Unit
}

/** Decoration around a text field: the placeholder while empty, then the field itself. */
fun inputField(field: String, placeholder: String, focused: j2_2, inner: (Any?, Any?) -> Any?, composer: u0.e0_2, changed0: Int): Any? {
    var changed = changed0
    val base = k1.l_2.b
    // When bits 6 of changed are empty, 4 is added if h(inner) is true, otherwise 2. For example,
    // changed0 0 with h false gives 2, and (2 and 0x13) is 2, not 18, so the decoration is drawn.
    if ((changed and 6) == 0) {
        changed = changed or (if (composer.h(inner)) 4 else 2)
    }
    if (composer.S(changed and 1, (changed and 0x13) != 18)) {
        val boxPolicy = b0.r_2.d(k1.b_2.i, false)
        val boxHash = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxModifier = k1.a_2.c(base, composer)
        val constructor = k2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u0.p_2.B(k2.g_2.f, boxPolicy, composer)
        u0.p_2.B(k2.g_2.e, boxLocals, composer)
        u0.p_2.B(k2.g_2.g, boxHash, composer)
        u0.p_2.x(composer, k2.g_2.h)
        u0.p_2.B(k2.g_2.d, boxModifier, composer)
        // The placeholder shows only while field is empty, in one of two colours chosen by
        // focused.value. Once any character is typed, only the inner field shows.
        if (field.length == 0) {
            composer.a0(1749325741)
            EntryText(placeholder,
                    textStyle(y0.a_2.h0(16), null,
                            r1.a0_2.c(if (focused.value as Boolean) 1962934272 else 1979711487), 0L, 0L, 26),
                    null, 0L, 1, 0, composer, 24576, 44)
        } else {
            composer.a0(-1605364438)
        }
        composer.p(false)
        // inner is called after the placeholder, inside the same node, with only the bits 0xe of
        // changed passed on.
        inner(composer, changed and 0xe)
        composer.p(true)
    } else {
        composer.V()
    }
    return Unit
}

/**
 * Draws the e-mail confirmation card. It shows the address the code went to, the code field, the
 * tries left with the code's expiry time, the error and the code notice, and the confirm, resend
 * and use-a-different-address buttons. All inputs and buttons are disabled while
 * verify.isLoading() is true.
 */
fun accountFrameVerify(verifying: Session.Verifying, verify: VerificationViewModel, codeFocus: p1.t_2, composer: u0.e0_2, changed: Int): Any? {
    val empty = u0.j_2.a
    val base = k1.l_2.b
    if (composer.S(changed and 1, (changed and 0x11) != 16)) {
        val formModifier = l0_2.v(base, "a-verify")
        val formPolicy = b0.v_2.a(b0.j_2.h(10f), k1.b_2.u, composer, 6)
        val formHash = composer.T.hashCode()
        val formLocals = composer.l()
        val formMaterialized = k1.a_2.c(formModifier, composer)
        val constructor = k2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u0.p_2.B(k2.g_2.f, formPolicy, composer)
        u0.p_2.B(k2.g_2.e, formLocals, composer)
        u0.p_2.B(k2.g_2.g, formHash, composer)
        u0.p_2.x(composer, k2.g_2.h)
        u0.p_2.B(k2.g_2.d, formMaterialized, composer)
        EntryTitle(q4.g_2.X(R.string.dorvonor_entry_check_email, composer), composer, 0)
        // The body is formatted with verifying.account.email, the address the code was sent to.
        EntryBody(q4.g_2.Y(tv.dorvonor.core.R.string.dorvonor_code_sent,
                arrayOf<Any?>(verifying.account.email), composer), false, null, composer, 0, 6)
        val codeLabel = q4.g_2.X(R.string.dorvonor_entry_code, composer)
        // The code field edits verify.code directly, and both done and Confirm call
        // verify.submitCode.
        val code = verify.code.value as String
        val codeKeys = composer.h(verify)
        var onCode = composer.P()
        if (codeKeys || onCode === empty) {
            onCode = { value: String -> verify.code.value = value }
            composer.l0(onCode)
        }
        val codeChange = onCode as (String) -> Unit
        val codeModifier = p1.d_2.j(base, codeFocus)
        val doneKeys = composer.h(verify)
        var onDone = composer.P()
        if (doneKeys || onDone === empty) {
            onDone = ModelActionRef(verify)
            composer.l0(onDone)
        }
        // The code field is disabled while verify.isLoading() is true, so it cannot be edited
        // while a check runs.
        EntryField(codeLabel, code, codeChange, "123456", codeModifier, false, 8, 7, onDone as () -> Unit, 12,
                !verify.isLoading(), composer, 819465216, 32)
        // The verification state is cast to a non-null Verification. This card expects that state
        // to be set whenever it is drawn.
        val verification = verify.verification.value as Verification
        val attemptsLeft = verification.attemptsLeft
        // attemptsLeft is both the plural count and the text's argument.
        val triesText = q4.g_2.O(R.plurals.pkga_code_tries, attemptsLeft,
                arrayOf<Any?>(verification.attemptsLeft), composer)
        val codeExpiresAt = verification.codeExpiresAt
        // A code expiry of 1 or less counts as none. For example, 0 gives only the tries text. A
        // larger value is read as milliseconds since the epoch, and "until" follows it in the
        // default locale's short time format.
        val expiresAt: Long? = if (codeExpiresAt <= 1L) null else codeExpiresAt
        val triesWithExpiry: String?
        if (expiresAt == null) {
            composer.a0(688693003)
            composer.p(false)
            triesWithExpiry = null
        } else {
            composer.a0(688693004)
            val until = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(expiresAt))
            triesWithExpiry = triesText + " " +
                    q4.g_2.Y(R.string.dorvonor_entry_code_until, arrayOf<Any?>(until), composer)
            composer.p(false)
        }
        // The tries text with its expiry replaces the bare tries text only when an expiry was
        // found.
        EntryBody(triesWithExpiry ?: triesText, true, null, composer, 48, 4)
        val error = verify.getMessage()
        val errorText: String?
        if (error == null) {
            composer.a0(688829744)
            composer.p(false)
            errorText = null
        } else {
            composer.a0(688829745)
            errorText = messageText(error, composer)
            composer.p(false)
        }
        EntryError(errorText, composer, 0)
        // verify.codeError is a second message, separate from getMessage, and shows through
        // EntryNotice under the error line. Both can show at the same time.
        val notice = verify.codeError.value
        if (notice == null) {
            composer.a0(688868680)
        } else {
            composer.a0(688868681)
            EntryNotice(messageText(notice, composer), composer, 0)
        }
        composer.p(false)
        // The confirm label switches to the checking text while loading, and the same flag
        // disables the button.
        val confirmLabel = q4.g_2.X(
                if (verify.isLoading()) R.string.dorvonor_entry_checking else R.string.dorvonor_entry_confirm, composer)
        val confirmModifier = l0_2.v(u1_2.b(base, 1.0f), "a-submit")
        val confirmEnabled = !verify.isLoading()
        val confirmKeys = composer.h(verify)
        var onConfirm = composer.P()
        if (confirmKeys || onConfirm === empty) {
            onConfirm = ModelFunctionRef(verify)
            composer.l0(onConfirm)
        }
        EntryButton(confirmLabel, confirmModifier, true, false, confirmEnabled, onConfirm as () -> Unit,
                composer, 432, 8)
        val resendLabel = q4.g_2.X(R.string.dorvonor_entry_send_code, composer)
        val resendModifier = u1_2.b(base, 1.0f)
        // Resend and "use a different address" are both disabled while verify.isLoading() is true.
        val resendEnabled = !verify.isLoading()
        val resendKeys = composer.h(verify)
        var onResend = composer.P()
        if (resendKeys || onResend === empty) {
            // Resending goes through ModelLoadRef on the same model. The typed code in verify.code
            // is left as it is.
            onResend = ModelLoadRef(verify)
            composer.l0(onResend)
        }
        EntryButton(resendLabel, resendModifier, false, false, resendEnabled, onResend as () -> Unit, composer,
                48, 12)
        val otherLabel = q4.g_2.X(R.string.dorvonor_entry_use_different, composer)
        val otherModifier = u1_2.b(base, 1.0f)
        val otherEnabled = !verify.isLoading()
        val otherKeys = composer.h(verify)
        var onOther = composer.P()
        if (otherKeys || onOther === empty) {
            // ModelRetryRef (verify.other) is what handles switching to a different address.
            onOther = ModelRetryRef(verify)
            composer.l0(onOther)
        }
        EntryButton(otherLabel, otherModifier, false, false, otherEnabled, onOther as () -> Unit, composer, 48,
                12)
        composer.p(true)
    } else {
        composer.V()
    }
    return Unit
}

/**
 * Draws the reset-link card in two states, chosen by authRel.sentTo. While it is null, the card
 * shows the e-mail form. Once it holds an address, the card shows that a link went to that
 * address, with back-to-sign-in and send-another-link buttons.
 */
fun accountFrameForgot(authRel: EmailSignInViewModel, emailFocus: p1.t_2, flow: AuthFlow, composer: u0.e0_2, changed: Int): Any? {
    val empty = u0.j_2.a
    val base = k1.l_2.b
    if (composer.S(changed and 1, (changed and 0x11) != 16)) {
        val formModifier = l0_2.v(base, "a-forgot")
        val formPolicy = b0.v_2.a(b0.j_2.h(10f), k1.b_2.u, composer, 6)
        val formHash = composer.T.hashCode()
        val formLocals = composer.l()
        val formMaterialized = k1.a_2.c(formModifier, composer)
        val constructor = k2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u0.p_2.B(k2.g_2.f, formPolicy, composer)
        u0.p_2.B(k2.g_2.e, formLocals, composer)
        u0.p_2.B(k2.g_2.g, formHash, composer)
        u0.p_2.x(composer, k2.g_2.h)
        u0.p_2.B(k2.g_2.d, formMaterialized, composer)
        val sentTo = authRel.sentTo.value as String?
        if (sentTo != null) {
            composer.a0(-541637398)
            // The confirmation names the address kept in sentTo, which may differ from what is now
            // typed in the email field.
            EntryTitle(q4.g_2.X(R.string.dorvonor_entry_check_email, composer), composer, 0)
            EntryBody(q4.g_2.Y(R.string.pkga_reset_sent, arrayOf<Any?>(sentTo), composer), false, null,
                    composer, 0, 6)
            EntryBody(q4.g_2.X(R.string.pkga_reset_spam, composer), true, null, composer, 48, 4)
            val backLabel = q4.g_2.X(R.string.dorvonor_entry_back_to_sign_in, composer)
            val backModifier = u1_2.b(base, 1.0f)
            val backKeys = composer.h(flow)
            var onBack = composer.P()
            if (backKeys || onBack === empty) {
                onBack = { flow.showSignIn() }
                composer.l0(onBack)
            }
            EntryButton(backLabel, backModifier, true, false, false, onBack as () -> Unit, composer, 432, 24)
            val againLabel = q4.g_2.X(R.string.pkga_send_another_link, composer)
            val againModifier = u1_2.b(base, 1.0f)
            val againKeys = composer.h(authRel)
            var onAgain = composer.P()
            if (againKeys || onAgain === empty) {
                // The bound reference to authRel.again is stored first and then used as the click
                // action. This has the same effect as the other cached callbacks.
                val again = authRel::again
                composer.l0(again)
                onAgain = again
            }
            EntryButton(againLabel, againModifier, false, false, false, onAgain as () -> Unit, composer, 48, 28)
            composer.p(false)
        } else {
            composer.a0(-541116164)
            EntryTitle(q4.g_2.X(R.string.dorvonor_entry_forgotten, composer), composer, 0)
            EntryBody(q4.g_2.X(R.string.dorvonor_entry_forgot_body, composer), false, null, composer, 0, 6)
            val emailLabel = q4.g_2.X(R.string.dorvonor_entry_email_label, composer)
            val email = authRel.email.value as String
            val emailKeys = composer.h(authRel)
            var onEmail = composer.P()
            if (emailKeys || onEmail === empty) {
                // Each edit goes through ResetFormCallback with the model and the new text, rather
                // than a direct write into authRel.email.
                onEmail = { value: String -> ResetFormCallback(authRel, value) }
                composer.l0(onEmail)
            }
            val emailChange = onEmail as (String) -> Unit
            val emailPlaceholder = q4.g_2.X(R.string.dorvonor_entry_email_placeholder, composer)
            val emailModifier = p1.d_2.j(base, emailFocus)
            val doneKeys = composer.h(authRel)
            var onDone = composer.P()
            if (doneKeys || onDone === empty) {
                // Finishing the e-mail field calls authRel.submit, the same as the send button.
                onDone = authRel::submit
                composer.l0(onDone)
            }
            // The field is disabled while authRel.isLoading() is true, like the send button.
            EntryField(emailLabel, email, emailChange, emailPlaceholder, emailModifier, false, 6, 4,
                    onDone as () -> Unit, 254, !authRel.isLoading(), composer, 819462144, 32)
            val error = authRel.getMessage()
            val errorText: String?
            if (error == null) {
                composer.a0(-540646763)
                composer.p(false)
                errorText = null
            } else {
                composer.a0(-540646762)
                errorText = messageText(error, composer)
                composer.p(false)
            }
            EntryError(errorText, composer, 0)
            // The send label switches to the sending text while loading, and the same flag
            // disables the button.
            val sendLabel = q4.g_2.X(
                    if (authRel.isLoading()) R.string.dorvonor_entry_sending else R.string.dorvonor_entry_send_link, composer)
            val sendModifier = l0_2.v(u1_2.b(base, 1.0f), "a-submit")
            val sendEnabled = !authRel.isLoading()
            val sendKeys = composer.h(authRel)
            var onSend = composer.P()
            if (sendKeys || onSend === empty) {
                val submit = authRel::submit
                composer.l0(submit)
                onSend = submit
            }
            EntryButton(sendLabel, sendModifier, true, false, sendEnabled, onSend as () -> Unit, composer, 432, 8)
            val backLabel = q4.g_2.X(R.string.dorvonor_entry_back_to_sign_in, composer)
            val backModifier = u1_2.b(base, 1.0f)
            val backKeys = composer.h(flow)
            var onBack = composer.P()
            if (backKeys || onBack === empty) {
                onBack = { flow.showSignIn() }
                composer.l0(onBack)
            }
            EntryButton(backLabel, backModifier, false, false, false, onBack as () -> Unit, composer, 48, 28)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.V()
    }
    return Unit
}

/** EntryScreens' last case, the decoration of the search bar: icon, placeholder while the query is empty, then the field. */
fun searchField(focused: j2_2, search: SearchViewModel, placeholder: String, inner: (Any?, Any?) -> Any?, composer: u0.e0_2, changed0: Int): Any? {
    var changed = changed0
    val base = k1.l_2.b
    // Same changed-bit step as the input field's decoration: when bits 6 are empty, 4 or 2 is
    // added according to h(inner).
    if ((changed and 6) == 0) {
        changed = changed or (if (composer.h(inner)) 4 else 2)
    }
    if (composer.S(changed and 1, (changed and 0x13) != 18)) {
        val fill = u1_2.c
        val outerPolicy = b0.r_2.d(k1.b_2.m, false)
        val outerHash = composer.T.hashCode()
        val outerLocals = composer.l()
        val outerMaterialized = k1.a_2.c(fill, composer)
        val constructor = k2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = k2.g_2.f
        u0.p_2.B(setMeasurePolicy, outerPolicy, composer)
        val setLocals = k2.g_2.e
        u0.p_2.B(setLocals, outerLocals, composer)
        val setKeyHash = k2.g_2.g
        u0.p_2.B(setKeyHash, outerHash, composer)
        val applyDeferred = k2.g_2.h
        u0.p_2.x(composer, applyDeferred)
        val setModifier = k2.g_2.d
        u0.p_2.B(setModifier, outerMaterialized, composer)
        // The bar takes the full width at TouchSizeConstants.BarHeight, and searchFrame is given
        // focused.value to style it.
        val barModifier = searchFrame(u1_2.d(u1_2.b(base, 1.0f), TouchSizeConstants.BarHeight),
                focused.value as Boolean)
        val centerVertically = k1.b_2.s
        val barPolicy = o1_2.a(b0.j_2.a, centerVertically, composer, 48)
        val barHash = composer.T.hashCode()
        val barLocals = composer.l()
        val barMaterialized = k1.a_2.c(barModifier, composer)
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u0.p_2.B(setMeasurePolicy, barPolicy, composer)
        u0.p_2.B(setLocals, barLocals, composer)
        u0.p_2.B(setKeyHash, barHash, composer)
        u0.p_2.x(composer, applyDeferred)
        u0.p_2.B(setModifier, barMaterialized, composer)
        // The 12f before the icon, 10f after it and 44f after the field are passed through u1_2.m
        // into b0.c_2.e.
        b0.c_2.e(u1_2.m(base, 12f), composer)
        val icon = AppIcons.Search
        val muted = ColorConstants.Muted
        EntryIcon(icon, 18f, muted, null, composer, 48, 8)
        b0.c_2.e(u1_2.m(base, 10f), composer)
        if (!(1.0f > 0.0)) {
            c0.a_2.a("invalid weight; must be greater than zero")
        }
        // The field's box gets a weight of 1.0f with true, so it fills the space between the icon
        // and the last 44f.
        val weight = c1_2(1.0f, true)
        val fieldPolicy = b0.r_2.d(k1.b_2.l, false)
        val fieldHash = composer.T.hashCode()
        val fieldLocals = composer.l()
        val fieldMaterialized = k1.a_2.c(weight, composer)
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u0.p_2.B(setMeasurePolicy, fieldPolicy, composer)
        u0.p_2.B(setLocals, fieldLocals, composer)
        u0.p_2.B(setKeyHash, fieldHash, composer)
        u0.p_2.x(composer, applyDeferred)
        u0.p_2.B(setModifier, fieldMaterialized, composer)
        // The placeholder depends on search.queryText, not on the field's own text as in the input
        // field's decoration.
        if (search.queryText.length == 0) {
            composer.a0(-891501175)
            EntryText(placeholder, textStyle(y0.a_2.h0(16), null, muted, 0L, 0L, 26), null, 0L, 1, 0, composer,
                    24576, 44)
        } else {
            composer.a0(-1866660572)
        }
        composer.p(false)
        // inner is called after the placeholder, inside the field's box, with only the bits 0xe of
        // changed.
        inner(composer, changed and 0xe)
        composer.p(true)
        b0.c_2.e(u1_2.m(base, 44f), composer)
        // Together with the close just above the last u1_2.m value, these two calls close the bar
        // row and then the outer box, in reverse of their opening order.
        composer.p(true)
        composer.p(true)
    } else {
        composer.V()
    }
    return Unit
}
