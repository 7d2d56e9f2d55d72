// Stands for foundation's LazyListState under its R8 name, with the internals that scrolling to an
// item touches (internal in the served foundation, so a plain stand-in): d the scroll position, m
// the prefetch cache, j the remeasurement of the attached layout.
package e0

class w_2 : x.z1_2 {
    @JvmField val d = d0.v_2()
    @JvmField val m = f0.w_2()
    @JvmField var j: k2.g0_2? = null
}
