/*
 * Holds the typed gift code and the redeem state, and starts a redeem in the scope once the code
 * has been cleaned.
 */
package app.browse

import app.ui.ActionRequest
import d5.ScopeRef
import t9.x_2
import t9.z_2
import tv.dorvonor.core.net.giftCodeOf
import tv.dorvonor.mobile.R
import flow.state.p_2

class GiftRedeemModel(
    val client: ScopeRef,
    private val scope: x_2,
    initialCode: String,
) {
    /** What the viewer has typed. */
    val code = p_2.u(initialCode)

    val state = p_2.u(GiftIdle)

    var onDone: () -> Unit = { }

    /** Redeems [code] unless a redeem is already running. */
    fun redeem() {
        // The early return keeps a second tap from starting another redeem while one runs.
        if (state.value == GiftRedeeming) return
        val clean = giftCodeOf(code.value as String)
        // A code that cleans to nothing fails here with the enter-code message and no request.
        if (clean.isEmpty()) {
            state.value = GiftFailure(MessageRes(R.string.e_gift_enter, emptyList()), null)
            return
        }
        state.value = GiftRedeeming
        z_2.s(scope, null, ActionRequest(this, clean, 8), 3)
    }
}
