// Stands for androidx.compose.ui.geometry.Rect under its R8 name (a left, b top, c right, d bottom;
// h(other) overlaps, c() the centre packed as an Offset, a(offset) contains).
package q1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

class c_2(@JvmField val real: Rect) {
    val a: Float get() = real.left
    val b: Float get() = real.top
    val c: Float get() = real.right
    val d: Float get() = real.bottom

    fun h(other: c_2): Boolean = real.overlaps(other.real)

    fun c(): Long = real.center.let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xffffffffL) }

    fun a(offset: Long): Boolean =
        real.contains(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 0xffffffffL).toInt())))
}
