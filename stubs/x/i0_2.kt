// Stands for foundation's drag gesture detectors under their R8 name x.i0_2: f is
// detectHorizontalDragGestures given a drag start, a drag end and the drag (no cancel).
package x

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object i0_2 {
    @JvmStatic
    suspend fun f(scope: PointerInputScope, onDragStart: (Offset) -> Unit, onDragEnd: () -> Unit, onHorizontalDrag: (PointerInputChange, Float) -> Unit) =
        scope.detectHorizontalDragGestures(onDragStart, onDragEnd, {}, onHorizontalDrag)
}
