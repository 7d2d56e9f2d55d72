// Plain stand-ins for an insets dispatcher and its callbacks under their R8 names: g_2 holds the
// callbacks (b) and the last system (c) and stable (d) insets, c_2 a callback told them (c, d) and
// run (c()). Which library is not settled.
package b4

class g_2(@JvmField val b: List<*>) {
    @JvmField var c: r3.d_2? = null
    @JvmField var d: r3.d_2? = null
}

abstract class c_2 {
    @JvmField var c: r3.d_2? = null
    @JvmField var d: r3.d_2? = null
    abstract fun c()
}
