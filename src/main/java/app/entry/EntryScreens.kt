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
        6 -> catalogItemRail(capturedA as CatalogViewModel, viewModel as Shelf, capturedB as (Any?) -> Unit, o2 as u0.e0_2, o3 as Int)
        7 -> retryItem(capturedA as ScreenMetrics, viewModel as CatalogFailure, capturedB as CatalogViewModel, o2 as u0.e0_2, o3 as Int)
        8 -> inviteButtons(o, o2, o3)
        else -> searchField(o, o2, o3)
    }

    private fun accountFrameDevices(o: Any?, o2: Any?, o3: Any?): Any? =
        accountFrameDevices(capturedA as NewDevice, viewModel as Session.AddingDevice, capturedB as AuthFlow, o2 as u0.e0_2, o3 as Int)

    /** Decoration around a text field: the placeholder while empty, then the field itself. */
    private fun inputField(o: Any?, o2: Any?, o3: Any?): Any? =
        inputField(capturedA as String, viewModel as String, capturedB as u0_2, o as (Any?, Any?) -> Any?, o2 as u0.e0_2, o3 as Int)

    private fun accountFrameSignup(o: Any?, o2: Any?, o3: Any?): Any? =
        accountFrameSignup(capturedA as SignupModel, viewModel as Map<*, *>, capturedB as AuthFlow, o2 as u0.e0_2, o3 as Int)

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
