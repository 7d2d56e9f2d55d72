// Stands for kotlin.time under its R8 names: g_2 a time source (a = markNow), f_2.b the monotonic
// one, e_2 its mark (i = the reading in nanoseconds), d_2.b() = read(), c_2 DurationUnit, and
// a_2.b = inWholeMilliseconds of a duration in its raw form (nanoseconds shl 1, or milliseconds
// shl 1 plus 1), as u6.e_2.d0 and G make it.
package s9

typealias c_2 = kotlin.time.DurationUnit

class e_2(@JvmField val i: Long)

interface g_2 {
    fun a(): e_2
}

object d_2 {
    @JvmStatic fun b(): Long = System.nanoTime()
}

object f_2 {
    @JvmField val b: g_2 = object : g_2 {
        override fun a() = e_2(d_2.b())
    }
}

object a_2 {
    @JvmStatic fun b(raw: Long): Long = if (raw and 1L == 0L) (raw shr 1) / 1_000_000 else raw shr 1
}
