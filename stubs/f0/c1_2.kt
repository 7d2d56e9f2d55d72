// Stands for the lazy layout's prefetch request under its R8 name (internal in the served
// foundation, so a plain stand-in): e the premeasured item once it is measured, whose a() is its
// placeables' count and b(i) the i-th one's size (IntSize packed: width high, height low).
package f0

import androidx.compose.ui.unit.IntSize

class c1_2(@JvmField var e: Premeasured?) {
    class Premeasured(private val sizes: List<IntSize>) {
        fun a(): Int = sizes.size
        fun b(index: Int): Long = sizes[index].let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }
    }
}
