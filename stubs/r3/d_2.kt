// Plain stand-in for androidx-core's Insets under its R8 name: b is Insets.max.
package r3

data class d_2(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        @JvmField val NONE = d_2(0, 0, 0, 0)
        @JvmStatic fun b(a: d_2, b: d_2) = d_2(maxOf(a.left, b.left), maxOf(a.top, b.top), maxOf(a.right, b.right), maxOf(a.bottom, b.bottom))
    }
}
