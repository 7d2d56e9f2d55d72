// Plain stand-in for a media3 entry SwitchingComparator's kind 12 orders by b, largest first (which
// class is not settled; nothing builds that kind).
package h6

class d_2(@JvmField val b: Long)
