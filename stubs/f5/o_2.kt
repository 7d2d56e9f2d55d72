// Plain stand-in for a media3 extractor entry SwitchingComparator's kinds 10 and 11 order by a and
// by c (which class is not settled; nothing builds those kinds).
package f5

class o_2(@JvmField val a: Int, @JvmField val c: Long)
