// Stands for Compose foundation's internal TextDragObserver (a text field's or selection's drag
// callbacks) under its R8 name.
package diagnostics

import androidx.compose.ui.geometry.Offset

interface i1_2 {
    fun onDown(point: Offset)
    fun onUp()
    fun onStart(startPoint: Offset)
    fun onDrag(delta: Offset)
    fun onStop()
    fun onCancel()
}
