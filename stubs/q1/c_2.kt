// Stands for androidx.compose.ui.geometry.Rect under its R8 name (a left, b top, c right, d bottom).
package q1

import androidx.compose.ui.geometry.Rect

class c_2(@JvmField val real: Rect) {
    val a: Float get() = real.left
    val b: Float get() = real.top
    val c: Float get() = real.right
    val d: Float get() = real.bottom
}
