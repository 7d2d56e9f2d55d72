// Plain stand-ins for media3's extractor pieces under their R8 names: f_2 a position lookup by
// time, t_2 a stream's sample rate (e) and sample count (j), a_2 the caption data consumers (c and
// d: CeaUtil's consume, which write no samples here: nothing decodes).
package j5

interface f_2 { fun d(timeUs: Long): Long }

class t_2(@JvmField val e: Int, @JvmField val j: Long)

object a_2 {
    @JvmStatic fun c(timeUs: Long, data: s4.y, outputs: Array<Any?>) {}
    @JvmStatic fun d(timeUs: Long, data: s4.y, outputs: Array<Any?>) {}
}
