// Plain stand-ins for spans from i to j under their R8 names (d_2 is a b_2), which
// SwitchingComparator's kind 18 orders shortest first (which library is not settled).
package o9

open class b_2(@JvmField val i: Int, @JvmField val j: Int)
class d_2(i: Int, j: Int) : b_2(i, j)
