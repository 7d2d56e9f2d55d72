/*
 * Returns one of a fixed set of one-argument results chosen by lambdaKind, casting input to the
 * type each kind expects.
 */
package app.entry

import app.browse.ChipItem
import app.browse.ContinueItem
import tv.dorvonor.core.net.Row

/** Shared one-argument lambdas selected by [lambdaKind]: semantics blocks, list keys and no-op handlers. */
class UiCallbacks(val lambdaKind: Int) : app.action.Action1 {

    override operator fun invoke(input: Any?): Any? {
        when (lambdaKind) {
            // Returns the i field of a u8.g_2 as a String, or an empty string when that field is
            // null. Kind 26 does the same with "all" as the fallback.
            0 -> return ((input as u8.g_2).i as String?) ?: ""
            1, 2, 10, 11, 15, 17, 19, 24, 25, 27 -> s2.x_2.b(input as s2.a0_2)
            3, 9, 14, 18, 20 -> s2.x_2.d(input as s2.a0_2, 0)
            12, 13, 16, 21 -> s2.x_2.d(input as s2.a0_2, 1)
            4, 5, 6, 7, 8 -> {}
            // Returns true only for null input.
            22 -> return (input == null)
            23 -> return (input as Row).id
            26 -> return ((input as u8.g_2).i as String?) ?: "all"
            28 -> return (input as ChipItem).row
            else -> {
                val p = (input as ContinueItem).progress
                return "${p.type}:${p.id}"
            }
        }
        return u8.p_2.a
    }
}
