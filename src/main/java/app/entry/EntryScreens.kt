@file:Suppress("UNCHECKED_CAST")

package app.entry

import app.auth.AuthFlow
import app.browse.CatalogFailure
import app.browse.CatalogViewModel
import app.browse.EmailSignInViewModel
import app.browse.FriendsViewModel
import app.browse.HandleAvailable
import app.browse.HandleBadFormat
import app.browse.HandleEmpty
import app.browse.HandleStatus
import app.browse.HandleTaken
import app.browse.HandleUnchecked
import app.browse.SearchViewModel
import app.browse.SignupField
import app.browse.SignupModel
import app.browse.VerificationViewModel
import app.browse.passwordsDiffer
import app.buttons.ActionPill
import app.buttons.ButtonKind
import app.home.HomeRailLayout
import app.home.HomeRow
import app.icons.AppIcons
import app.rails.ContentRail
import app.shelf.Shelf
import app.text.messageText
import theme.ColorConstants
import app.ui.LocalPalette
import theme.Palette
import app.ui.ScreenMetrics
import theme.TouchSizeConstants
import app.ui.textStyle
import b0.c1_2
import b0.o1_2
import b0.u1_2
import java.text.DateFormat
import java.util.Date
import l2.l0_2
import tv.dorvonor.core.net.Allowance
import tv.dorvonor.core.net.HandleCheck
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.NewDevice
import tv.dorvonor.core.net.RoomInvite
import tv.dorvonor.core.net.Session
import tv.dorvonor.core.net.Verification
import tv.dorvonor.core.net.normaliseHandle
import tv.dorvonor.core.net.personName
import tv.dorvonor.mobile.R
import flow.state.j2_2
import flow.state.u0_2

/** Content lambdas for the account, catalog and search screens, picked by [caseIndex]. */
class EntryScreens(val capturedA: Any?, val viewModel: Any?, val capturedB: Any?, val caseIndex: Int) :
    (Any?, Any?, Any?) -> Any? {

    /**
     * Arguments are stored in a different order from the parameter list: emailFocus goes into
     * viewModel and flow into capturedB. accountFrameForgot (case 1) casts them back from exactly
     * those slots, so swapping them would make those casts fail at run time.
     */
    constructor(authRel: EmailSignInViewModel, flow: AuthFlow, emailFocus: p1.t_2) :
        this(authRel, emailFocus, flow, 1)

    /**
     * caseIndex picks one body per instance, and each body casts capturedA, viewModel and
     * capturedB to its own types, so an instance built for one case must keep that index. Any
     * index outside 0 to 8 falls through to searchField.
     */
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? = when (caseIndex) {
        0 -> accountFrameSignup(o, o2, o3)
        1 -> accountFrameForgot(o, o2, o3)
        2 -> accountFrameVerify(o, o2, o3)
        3 -> homeRailItem(o, o2, o3)
        4 -> inputField(o, o2, o3)
        5 -> accountFrameDevices(o, o2, o3)
        6 -> catalogItemRail(o, o2, o3)
        7 -> retryItem(o, o2, o3)
        8 -> inviteButtons(o, o2, o3)
        else -> searchField(o, o2, o3)
    }

    private fun accountFrameDevices(o: Any?, o2: Any?, o3: Any?): Any? =
        accountFrameDevices(capturedA as NewDevice, viewModel as Session.AddingDevice, capturedB as AuthFlow, o2 as u0.e0_2, o3 as Int)

    /** Decoration around a text field: the placeholder while empty, then the field itself. */
    private fun inputField(o: Any?, o2: Any?, o3: Any?): Any? =
        inputField(capturedA as String, viewModel as String, capturedB as u0_2, o as (Any?, Any?) -> Any?, o2 as u0.e0_2, o3 as Int)

    private fun accountFrameSignup(o: Any?, o2: Any?, o3: Any?): Any? {
        val signup = capturedA as SignupModel
        val repeatPassword = signup.repeatPassword
        val handle = signup.handle
        val focusRequesters = viewModel as Map<*, *>
        val flow = capturedB as AuthFlow
        val composer = o2 as u0.e0_2
        val changed = o3 as Int
        val empty = u0.j_2.a
        val base = k1.l_2.b
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val formModifier = l0_2.v(base, "a-signup")
            val formSpacing = b0.j_2.h(10f)
            val start = k1.b_2.u
            val formPolicy = b0.v_2.a(formSpacing, start, composer, 6)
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
            // Every signup input takes !signup.busy, so all fields lock together while a submit is
            // running.
            EntryField(emailLabel, email, onEmail as (String) -> Unit,
                    q4.g_2.X(R.string.dorvonor_entry_email_placeholder, composer),
                    p1.d_2.j(base, v8.w_2.K(SignupField.EMAIL, focusRequesters) as p1.t_2), false, 6, 0, null, 254,
                    !signup.busy, composer, 806879232, 416)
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
                // typeHandle runs on every edit. The status line below depends on handleCheck,
                // which is keyed by normalised handle.
                onHandle = signup::typeHandle
                composer.l0(onHandle)
            }
            EntryField(handleLabel, typedHandle, onHandle as (String) -> Unit,
                    q4.g_2.X(R.string.dorvonor_entry_handle_example, composer),
                    p1.d_2.j(base, v8.w_2.K(SignupField.HANDLE, focusRequesters) as p1.t_2), false, 0, 0, null, 40,
                    !signup.busy, composer, 805306368, 480)
            val handleText = handle.value as String
            val normalised = normaliseHandle(handle.value as String)
            val check = signup.handleCheck.value as Pair<*, *>?
            // A check result only counts while it belongs to the handle typed now.
            val status: HandleStatus = if (handleText.isBlank()) {
                // Text made only of spaces counts as empty. This test runs before normaliseHandle
                // is called.
                HandleEmpty
            } else if (normalised != null) {
                // A stored result is dropped when its key differs from the handle as normalised
                // now. For example, if the last check was for "ann" and the field now normalises
                // to "anna", the status is HandleUnchecked until a result keyed "anna" arrives.
                val current = check?.takeIf { it.first == normalised }
                val result = current?.second as HandleCheck?
                if (result != null) {
                    if (result.available) {
                        HandleAvailable(normalised)
                    } else {
                        // Only "reserved" and "held" keep their own code. "bad-format" becomes
                        // HandleBadFormat, and every other unavailable code is shown as taken with
                        // the code "taken".
                        when (val code = result.code) {
                            "reserved", "held" -> HandleTaken(normalised, code)
                            "bad-format" -> HandleBadFormat
                            else -> HandleTaken(normalised, "taken")
                        }
                    }
                } else {
                    HandleUnchecked
                }
            } else {
                // A null from normaliseHandle is shown as HandleBadFormat without consulting
                // handleCheck at all.
                HandleBadFormat
            }
            HandleStatusLine(status, composer, 0)
            composer.p(true)
            // The invite field appears only when inviteEnabled is true. Its label string is also
            // used as its placeholder.
            if (signup.inviteEnabled) {
                composer.a0(809220412)
                val inviteLabel = q4.g_2.X(R.string.pkga_invite_label, composer)
                val invite = signup.invite.value as String
                val inviteKeys = composer.h(signup)
                var onInvite = composer.P()
                if (inviteKeys || onInvite === empty) {
                    onInvite = { value: String -> signup.invite.value = value }
                    composer.l0(onInvite)
                }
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
            val password = signup.password
            val passwordKeys = composer.h(signup)
            var onPassword = composer.P()
            if (passwordKeys || onPassword === empty) {
                // The password goes through typePassword rather than a direct assignment, unlike
                // the other fields. PasswordStrength below reads signup.password together with
                // signup.passwordPolicy.
                onPassword = { value: String -> signup.typePassword(value) }
                composer.l0(onPassword)
            }
            EntryField(passwordLabel, password, onPassword as (String) -> Unit,
                    q4.g_2.X(R.string.dorvonor_entry_password_placeholder, composer),
                    p1.d_2.j(base, v8.w_2.K(SignupField.PASSWORD, focusRequesters) as p1.t_2), true, 0, 0, null, 0,
                    !signup.busy, composer, 196608, 960)
            PasswordStrength(signup.password, signup.passwordPolicy, composer, 0)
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
                // The keyboard's done action on the repeat field submits the form, just like the
                // submit button.
                onRepeatDone = signup::submit
                composer.l0(onRepeatDone)
            }
            EntryField(repeatLabel, repeat, repeatChange, repeatPlaceholder, repeatModifier, true, 0, 7,
                    onRepeatDone as () -> Unit, 0, !signup.busy, composer, 12779520, 576)
            // The warning follows passwordsDiffer on the current values. The submit button's
            // enabled state depends only on busy, not on this check.
            if (passwordsDiffer(signup.password, repeatPassword.value as String)) {
                composer.a0(-1787120072)
                EntryWarning(q4.g_2.X(R.string.dorvonor_entry_passwords_differ, composer), composer, 0)
            } else {
                composer.a0(433916044)
            }
            composer.p(false)
            composer.p(true)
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
            // signup.error is read directly here, while the device screen reads its error through
            // .value.
            val error = signup.error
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
                onBack = { flow.showSignIn() }
                composer.l0(onBack)
            }
            EntryButton(backLabel, backModifier, false, false, false, onBack as () -> Unit, composer, 48, 28)
            EntryFooter(0, composer)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun accountFrameForgot(o: Any?, o2: Any?, o3: Any?): Any? =
        accountFrameForgot(capturedA as EmailSignInViewModel, viewModel as p1.t_2, capturedB as AuthFlow, o2 as u0.e0_2, o3 as Int)

    private fun accountFrameVerify(o: Any?, o2: Any?, o3: Any?): Any? =
        accountFrameVerify(capturedA as Session.Verifying, viewModel as VerificationViewModel, capturedB as p1.t_2, o2 as u0.e0_2, o3 as Int)

    private fun inviteButtons(o: Any?, o2: Any?, o3: Any?): Any? {
        val metrics = capturedA as ScreenMetrics
        val invite = viewModel as RoomInvite
        val friends = capturedB as FriendsViewModel
        val composer = o2 as u0.e0_2
        val changed = o3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val joinLabel = q4.g_2.X(R.string.d_me_accept_join, composer)
            val primary = ButtonKind.PRIMARY
            // Both buttons take their compact setting from metrics.compact.
            val joinCompact = metrics.compact
            // The description names the sender through personName(invite.from). The decline button
            // does the same.
            val joinDescription = q4.g_2.Y(R.string.d_me_accept_invite_named,
                    arrayOf<Any?>(personName(invite.from)), composer)
            // The keys include both friends and invite because the lambda captures invite. A
            // reused item showing another invite then accepts that invite rather than the earlier
            // one.
            val joinKeys = composer.h(friends) or composer.h(invite)
            var onJoin = composer.P()
            val empty = u0.j_2.a
            if (joinKeys || onJoin === empty) {
                onJoin = { friends.accept(invite) }
                composer.l0(onJoin)
            }
            ActionPill(joinLabel, null, primary, false, joinDescription, joinCompact, onJoin as () -> Unit, composer,
                    384, 10)
            val declineLabel = q4.g_2.X(R.string.dorvonor_entry_me_decline, composer)
            val declineCompact = metrics.compact
            val declineDescription = q4.g_2.Y(R.string.d_me_decline_invite_named,
                    arrayOf<Any?>(personName(invite.from)), composer)
            // Decline follows the same key rule as join, so it acts on the invite currently shown.
            val declineKeys = composer.h(friends) or composer.h(invite)
            var onDecline = composer.P()
            if (declineKeys || onDecline === empty) {
                onDecline = { friends.decline(invite) }
                composer.l0(onDecline)
            }
            ActionPill(declineLabel, null, null, false, declineDescription, declineCompact,
                    onDecline as () -> Unit, composer, 0, 14)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun retryItem(o: Any?, o2: Any?, o3: Any?): Any? {
        val metrics = capturedA as ScreenMetrics
        val failure = viewModel as CatalogFailure
        val catalog = capturedB as CatalogViewModel
        val composer = o2 as u0.e0_2
        val changed = o3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val itemModifier = b0.c_2.t(u1_2.b(k1.l_2.b, 1.0f), metrics.contentPadding)
            val centered = k1.b_2.v
            val itemPolicy = b0.v_2.a(b0.j_2.h(16f), centered, composer, 54)
            val itemHash = composer.T.hashCode()
            val itemLocals = composer.l()
            val itemMaterialized = k1.a_2.c(itemModifier, composer)
            val constructor = k2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.o0()
            }
            u0.p_2.B(k2.g_2.f, itemPolicy, composer)
            u0.p_2.B(k2.g_2.e, itemLocals, composer)
            u0.p_2.B(k2.g_2.g, itemHash, composer)
            u0.p_2.x(composer, k2.g_2.h)
            u0.p_2.B(k2.g_2.d, itemMaterialized, composer)
            // The failure message is turned into text here, and the Retry button sits below it.
            val message = messageText(failure.message, composer)
            EntryText(message,
                    textStyle(y0.a_2.h0(16), null, (composer.j(LocalPalette) as Palette).subtleText,
                            y0.a_2.b0(1.5), 0L, 18), null, 0L, 0, 3, composer, 0, 28)
            val retryLabel = q4.g_2.X(R.string.dorvonor_catalog_retry, composer)
            val retryKeys = composer.h(catalog)
            var onRetry = composer.P()
            if (retryKeys || onRetry === u0.j_2.a) {
                // Retry calls catalog.retry, and the lambda is rebuilt when catalog changes.
                onRetry = { catalog.retry() }
                composer.l0(onRetry)
            }
            EntryButton(retryLabel, null, true, false, false, onRetry as () -> Unit, composer, 384, 26)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun catalogItemRail(o: Any?, o2: Any?, o3: Any?): Any? {
        val catalog = capturedA as CatalogViewModel
        val shelf = viewModel as Shelf
        val onOpen = capturedB as (Any?) -> Unit
        val composer = o2 as u0.e0_2
        val changed = o3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // Every shelf shows the full catalog.items list; the shelf supplies only its title.
            ContentRail(catalog.items.value as List<*>, shelf.title, onOpen, null, composer, 0, 8)
        } else {
            composer.V()
        }
        return Unit
    }

    private fun homeRailItem(o: Any?, o2: Any?, o3: Any?): Any? {
        val items = capturedA as List<*>
        val row = viewModel as HomeRow
        val onOpen = capturedB as (Any?) -> Unit
        val composer = o2 as u0.e0_2
        val changed = o3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // The home rail shows the captured items with HomeRailLayout, unlike the catalog rail,
            // which reads its items from the view model.
            ContentRail(items, row.title, onOpen, HomeRailLayout, composer, 3072, 0)
        } else {
            composer.V()
        }
        return Unit
    }

    /** Decoration of the search bar: icon, placeholder while the query is empty, then the field. */
    private fun searchField(o: Any?, o2: Any?, o3: Any?): Any? {
        val focused: j2_2 = capturedA as u0_2
        val search = viewModel as SearchViewModel
        val placeholder = capturedB as String
        val inner = o as (Any?, Any?) -> Any?
        val composer = o2 as u0.e0_2
        var changed = o3 as Int
        val base = k1.l_2.b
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
            b0.c_2.e(u1_2.m(base, 12f), composer)
            val icon = AppIcons.Search
            val muted = ColorConstants.Muted
            EntryIcon(icon, 18f, muted, null, composer, 48, 8)
            b0.c_2.e(u1_2.m(base, 10f), composer)
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1 lets the field take the width left over by the icon and the fixed
            // gaps.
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
            // The placeholder depends on search.query, not on the text handed to inner.
            if ((search.query.value as String).length == 0) {
                composer.a0(-891501175)
                EntryText(placeholder, textStyle(y0.a_2.h0(16), null, muted, 0L, 0L, 26), null, 0L, 1, 0, composer,
                        24576, 44)
            } else {
                composer.a0(-1866660572)
            }
            composer.p(false)
            // inner is emitted after the placeholder in the same container, and it receives
            // changed masked to 0xe.
            inner(composer, changed and 0xe)
            // This p(true) pairs with the field's e0(), so the spacer that follows belongs to the
            // bar. The next two pair with the bar's e0() and then the outer e0().
            composer.p(true)
            b0.c_2.e(u1_2.m(base, 44f), composer)
            composer.p(true)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }
}
