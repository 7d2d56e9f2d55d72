// Stands for a bring-into-view requester under its R8 name: its suspend work (b_2.x) brings the
// rectangle the provider gives into view through the served BringIntoViewRequester.
@file:Suppress("UNCHECKED_CAST")
package k3

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class p_2(@JvmField val real: BringIntoViewRequester) : v.h0_2 {
    override fun run(arg: Any?, cont: Continuation<Any?>): Any? =
        suspend { real.bringIntoView((arg as () -> Any?).invoke()?.let { (it as q1.c_2).real }) }
            .startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
}
