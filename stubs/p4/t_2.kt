// Plain stand-in for a media3 value SwitchingComparator's kind 0 orders by k_2, largest first
// (which class is not settled; nothing builds that kind).
package p4

class t_2(@JvmField val k_2: Int)
