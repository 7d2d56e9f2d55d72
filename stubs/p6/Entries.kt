// Plain stand-ins for media3 entries SwitchingComparator's kinds 14 and 15 order: d_2 by its
// entry's b, c_2 by b (which classes is not settled; nothing builds those kinds).
package p6

class c_2(@JvmField val b: Long)
class d_2(@JvmField val a: c_2)
