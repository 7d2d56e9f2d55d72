// Stands for androidx.compose.ui.focus under the names ScreenLambda gives it: FocusRequester and
// Modifier.focusRequester (p1's stand-ins).
package ui.focus

import androidx.compose.ui.Modifier
import k1.o_2

typealias FocusRequester = androidx.compose.ui.focus.FocusRequester

object Focus {
    @JvmStatic
    fun focusRequester(modifier: Modifier, requester: FocusRequester): o_2 = p1.d_2.j(modifier, requester)
}
