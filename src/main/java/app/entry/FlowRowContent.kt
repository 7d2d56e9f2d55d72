/*
 * For kind 0 the work is delegated to avatarRow. Every other kind draws a footer line: a prefix
 * text, then a support link, the terms link and the privacy link, with middle-dot separators
 * between the links. Each link's handler is a SupportActions built from the Android Context with
 * code 5, 6 or 7. Each handler is kept in the composer and rebuilt only when the context changes.
 * The constructor fields take different roles per kind, so the kind must match the values passed
 * in.
 */
package app.entry

import android.content.Context
import ui.actions.SupportActions
import app.ui.linkText
import b0.q0_2
import tv.dorvonor.mobile.R
import v2.n0_2

class FlowRowContent(
    val avatars: Any?,
    val spacing: Any?,
    val state: Float,
    val host: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changedFlags: Any?): Any? {
        when (kind) {
            0 -> return avatarRow(avatars, spacing, state, host, scope, composer, changedFlags)
            else -> {
                // avatars and spacing are recast as n0_2 and passed where the style argument goes.
                // kindText is used for the plain texts and pinViewModel for the links.
                val kindText = avatars as n0_2
                val pinViewModel = spacing as n0_2
                val context = host as Context
                val scope = scope as q0_2
                val composer = composer as u0.e0_2
                // changedFlags is cast directly to Int rather than going through Number.
                val flags = changedFlags as Int
                // (flags and 0x11) != 16 is false only when bit 16 is set and bit 1 is clear, for
                // example when flags is 16.
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    y0.a_2.p(
                        a3.s_2.v(q4.g_2.X(R.string.dorvonor_ui_bill_questions, composer), " "),
                        kindText,
                        b0.c_2.v(k1.l_2.b, 0.0f, 4f, 1),
                        0L, 0, 0, composer, 384, 56
                    )
                    val changed = composer.h(context)
                    var action = composer.P()
                    val empty = u0.j_2.a
                    if (changed || action === empty) {
                        action = SupportActions(context, 5)
                        composer.l0(action)
                    }
                    val supportAction = action as () -> Unit
                    // state is given as the size for all three links.
                    val size = state
                    linkText("support@vendor.example", pinViewModel, size, supportAction, composer, 6)
                    // The separator text is passed with flag 6 and no modifier, and the same
                    // separator is repeated before the privacy link.
                    y0.a_2.p(" \u00b7 ", kindText, null, 0L, 0, 0, composer, 6, 60)
                    val terms = q4.g_2.X(R.string.d_set_terms, composer)
                    val changedTerms = composer.h(context)
                    var termsAction = composer.P()
                    if (changedTerms || termsAction === empty) {
                        termsAction = SupportActions(context, 6)
                        composer.l0(termsAction)
                    }
                    linkText(terms, pinViewModel, size, termsAction as () -> Unit, composer, 0)
                    y0.a_2.p(" \u00b7 ", kindText, null, 0L, 0, 0, composer, 6, 60)
                    val privacy = q4.g_2.X(R.string.d_set_privacy, composer)
                    val changedPrivacy = composer.h(context)
                    var privacyAction = composer.P()
                    if (changedPrivacy || privacyAction === empty) {
                        privacyAction = SupportActions(context, 7)
                        composer.l0(privacyAction)
                    }
                    linkText(privacy, pinViewModel, size, privacyAction as () -> Unit, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
