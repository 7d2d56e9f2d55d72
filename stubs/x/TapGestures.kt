// Stands for foundation's detectTapGestures internals under their R8 names: m1_2 the press scope
// (PressGestureScopeImpl) over a pointer scope, l2_2 the per-gesture block with the double-tap,
// long-press, press and tap callbacks; w7.l_2.d runs it. The served detectTapGestures does the
// gesture loop.
package x

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class m1_2(@JvmField val scope: PointerInputScope)

class l2_2(
    @JvmField val scope: Any?,
    @JvmField val press: m1_2,
    @JvmField val onDoubleTap: j9.c_2?,
    @JvmField val onLongPress: j9.c_2?,
    @JvmField val onPress: j9.f_2,
    @JvmField val onTap: j9.c_2?,
    completion: Any?,
) {
    /** Detects taps on [target] until the gesture scope ends. */
    @Suppress("UNCHECKED_CAST")
    fun run(target: PointerInputScope, cont: Continuation<*>): Any? = suspend {
        target.detectTapGestures(
            onDoubleTap = onDoubleTap?.let { f -> { o -> f.invoke(o) } },
            onLongPress = onLongPress?.let { f -> { o -> f.invoke(o) } },
            onPress = { o -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> onPress.invoke(this, o, c) } },
            onTap = onTap?.let { f -> { o -> f.invoke(o) } },
        )
    }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
}
