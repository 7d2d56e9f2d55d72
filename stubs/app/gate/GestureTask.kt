// Stands for foundation's tap-and-press gesture loop, kind 10 of an R8 suspend-lambda group under
// the name app.gate.GestureTask: on [pointer], a press runs [onPress] (over the press scope and the
// offset) and a tap [onTap]. The served detectTapGestures runs the loop (it keeps its own press
// scope, so [press] is kept only).
@file:Suppress("UNCHECKED_CAST")
package app.gate

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class GestureTask(
    @JvmField val pointer: PointerInputScope,
    @JvmField val onPress: j9.f_2,
    @JvmField val onTap: j9.a_2,
    @JvmField val press: x.m1_2,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : a9.i_2(2, completion), j9.e_2 {
    override fun i(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = GestureTask(pointer, onPress, onTap, press, completion, kind)

    override fun e(p1: Any?, p2: Any?): Any? = (i(p1, p2 as Continuation<Any?>) as GestureTask).k(Unit)

    private var label = 0

    override fun k(result: Any?): Any? {
        if (label == 1) return result
        label = 1
        return suspend {
            pointer.detectTapGestures(
                onPress = { o -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> onPress.invoke(this, o, c) } },
                onTap = { onTap.invoke() },
            )
        }.startCoroutineUninterceptedOrReturn(this)
    }
}
