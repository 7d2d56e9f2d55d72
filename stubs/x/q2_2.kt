// Stands for foundation's tap gestures under their R8 name: e is detectTapGestures with the
// defaults' mask (its R8 form keeps the double-tap and tap callbacks; bit 0 leaves the double tap
// out), handing on to the served one; a is NoPressGesture, the default press callback.
@file:Suppress("UNCHECKED_CAST")
package x

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object q2_2 {
    @JvmField val a = b8.u_2()

    @JvmStatic
    fun e(scope: PointerInputScope, onDoubleTap: Any?, onTap: Any?, cont: Continuation<*>, mask: Int): Any? = suspend {
        scope.detectTapGestures(
            onDoubleTap = if (mask and 1 != 0) null else (onDoubleTap as Function1<Any?, Any?>?)?.let { f -> { o -> f.invoke(o) } },
            onTap = (onTap as Function1<Any?, Any?>?)?.let { f -> { o -> f.invoke(o) } },
        )
    }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
}
