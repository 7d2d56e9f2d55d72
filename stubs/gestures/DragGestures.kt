// Stands for androidx.compose.foundation.gestures' detectHorizontalDragGestures under the name the
// player's compiled drag handler gives it: detectDrags(scope, onDragStart, onDragEnd, onDrag).
package gestures

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

object DragGestures {
    suspend fun detectDrags(scope: PointerInputScope, onDragStart: Function1<Any?, Any?>, onDragEnd: Function0<Any?>, onDrag: Function2<Any?, Any?, Any?>) =
        scope.detectHorizontalDragGestures(onDragStart = { onDragStart(it) }, onDragEnd = { onDragEnd() }) { change, amount -> onDrag(change, amount) }
}
