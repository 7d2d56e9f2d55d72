/*
 * Packs several screen bodies into one three-argument function object, and caseIndex picks which
 * one runs. The three constructor values are captured untyped and cast back to the types each case
 * expects when it is invoked. invoke sends each call to a private helper, which reads the second
 * argument as u0.e0_2 and the third as an Int; only cases 4 and the default use the first
 * argument. Each caseIndex must be paired with captured values of the matching types, or the casts
 * throw ClassCastException when invoked.
 */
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
     * Builds the caseIndex 1 instance with emailFocus as the second value and flow as the third,
     * so the casts in accountFrameForgot line up: capturedA is EmailSignInViewModel, viewModel is
     * p1.t_2 and capturedB is AuthFlow.
     */
    constructor(authRel: EmailSignInViewModel, flow: AuthFlow, emailFocus: p1.t_2) :
        this(authRel, emailFocus, flow, 1)

    /**
     * Any caseIndex outside 0..8 goes to searchField, so a wrong index fails in its casts rather
     * than matching nothing.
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
        else -> searchField(capturedA as u0_2, viewModel as SearchViewModel, capturedB as String, o as (Any?, Any?) -> Any?, o2 as u0.e0_2, o3 as Int)
    }

    /**
     * Casts the captured values to their typed forms and calls the typed overload; the first
     * argument is ignored.
     */
    private fun accountFrameDevices(o: Any?, o2: Any?, o3: Any?): Any? =
        accountFrameDevices(capturedA as NewDevice, viewModel as Session.AddingDevice, capturedB as AuthFlow, o2 as u0.e0_2, o3 as Int)

    /** Decoration around a text field: the placeholder while empty, then the field itself. */
    private fun inputField(o: Any?, o2: Any?, o3: Any?): Any? =
        inputField(capturedA as String, viewModel as String, capturedB as u0_2, o as (Any?, Any?) -> Any?, o2 as u0.e0_2, o3 as Int)

    /**
     * Same pattern for signup; viewModel is cast to an untyped Map.
     */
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
        // Bit 0 of changed is passed as the first flag, and the second flag is false only when
        // bits 0 and 4 are exactly 0 and 1, e.g. changed = 16 gives 16 & 0x11 = 16 and so false,
        // while changed = 17 gives true; when S returns false the buttons are not built and V is
        // called instead.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val joinLabel = q4.g_2.X(R.string.d_me_accept_join, composer)
            val primary = ButtonKind.PRIMARY
            val joinCompact = metrics.compact
            val joinDescription = q4.g_2.Y(R.string.d_me_accept_invite_named,
                    arrayOf<Any?>(personName(invite.from)), composer)
            // Uses non-short-circuit or, so h is always called for both friends and invite.
            val joinKeys = composer.h(friends) or composer.h(invite)
            var onJoin = composer.P()
            val empty = u0.j_2.a
            // The stored lambda from P is reused unless a key changed or P returned u0.j_2.a;
            // otherwise a new lambda is built and stored with l0.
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
            // Repeats the join step's key checks for the decline lambda.
            val declineKeys = composer.h(friends) or composer.h(invite)
            var onDecline = composer.P()
            if (declineKeys || onDecline === empty) {
                onDecline = { friends.decline(invite) }
                composer.l0(onDecline)
            }
            // Passes null where the join pill passes ButtonKind.PRIMARY, so only the join pill has
            // an explicit kind.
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
            // Hands the captured item list, the row's title and the open callback to ContentRail
            // with the fixed HomeRailLayout.
            ContentRail(items, row.title, onOpen, HomeRailLayout, composer, 3072, 0)
        } else {
            composer.V()
        }
        return Unit
    }
}
