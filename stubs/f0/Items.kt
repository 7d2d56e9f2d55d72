// Plain stand-ins for foundation's lazy layout entries under their R8 names, as SwitchingComparator
// reads them: h1_2 by a (largest first, kind 8), f0_2 by index (kind 9); internal there.
package f0

class h1_2(@JvmField val a: Int)
class f0_2(@JvmField val index: Int)
