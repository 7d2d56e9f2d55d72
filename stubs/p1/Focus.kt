// Stands for androidx.compose.ui.focus under its R8 names: p1.t_2 is FocusRequester (t_2.a(r) is
// r.requestFocus()), p1.d_2 holds Modifier.focusRequester (j).
package p1

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import k1.ModifierOf
import k1.o_2

typealias t_2 = FocusRequester

fun FocusRequester.Companion.a(requester: FocusRequester?) = requester!!.requestFocus()

object d_2 {
    @JvmStatic
    fun j(modifier: Modifier, requester: FocusRequester): o_2 = ModifierOf.of(modifier.focusRequester(requester))
}
