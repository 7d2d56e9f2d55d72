// Stands for a foundation press callback under its R8 name (a suspend lambda over the press scope
// and the offset, internal in the served foundation, so a plain stand-in): [pressed] holds true
// from the press until its release or cancel.
@file:Suppress("UNCHECKED_CAST")
package diagnostics

import androidx.compose.foundation.gestures.PressGestureScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class s1_2(@JvmField val scope: CoroutineScope, @JvmField val pressed: u0.u0_2, completion: Continuation<*>?) : j9.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = suspend {
        pressed.value = true
        (p1 as PressGestureScope).tryAwaitRelease()
        pressed.value = false
    }.startCoroutineUninterceptedOrReturn(p3 as Continuation<Unit>)
}
