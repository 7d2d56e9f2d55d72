// Stand for foundation's gesture names under their R8 names: n1_2 ScrollScope; q2_2.e is
// detectTapGestures with only its tap given (mask 7 leaves double tap, long press and press at their
// defaults), called with its continuation spelled out.
@file:Suppress("UNCHECKED_CAST")
package x

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias n1_2 = androidx.compose.foundation.gestures.ScrollScope

object q2_2 {
    @JvmStatic fun e(scope: PointerInputScope, onDoubleTap: Any?, onTap: (Offset) -> Unit, cont: Continuation<*>, mask: Int): Any? =
        suspend { scope.detectTapGestures(onTap = onTap) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
}
