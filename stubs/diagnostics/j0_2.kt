// Stands for foundation's internal gesture loops of a text drag observer under their R8 name (a
// group run in its pointer input scope; the served foundation keeps them internal): kind 1 tells
// the observer of each press and its release, kind 2 of each drag (over the served
// detectDragGestures).
@file:Suppress("UNCHECKED_CAST")
package diagnostics

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class j0_2(@JvmField val scope: PointerInputScope, @JvmField val observer: i1_2, completion: Continuation<*>?, @JvmField val kind: Int) : j9.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = suspend {
        if (kind == 1) {
            scope.awaitEachGesture {
                val down = awaitFirstDown()
                observer.onDown(down.position)
                // Waits for that pointer to come up.
                do {
                    val event = awaitPointerEvent()
                } while (event.changes.any { it.id == down.id && it.pressed })
                observer.onUp()
            }
        } else {
            scope.detectDragGestures(
                onDragStart = { observer.onStart(it) },
                onDragEnd = { observer.onStop() },
                onDragCancel = { observer.onCancel() },
                onDrag = { _, delta -> observer.onDrag(delta) },
            )
        }
    }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
