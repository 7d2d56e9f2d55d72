// Plain stand-ins for media3's DefaultTrackSelector internals under their R8 names, as the comparator
// group SwitchingComparator reads them (media3 is not served, and the player's stand-in selects no
// tracks, so nothing builds them): s_2.FORMAT_VALUE_ORDERING (NO_VALUE first, the group's kind 1,
// with a() its reverse), m_2 the parameters (F: prefer the bitrate first), r_2 a video track's scores
// (c the non-quality comparison: within the renderer's capabilities first), o_2 and i_2 an audio and
// a text track's scores (c compares them), j_2 another track's score (n: its renderer support), p_2
// the factory of a renderer's track infos (CallbackDispatcher's h).
package androidx.media3.exoplayer.trackselection

class Ordering(private val order: Comparator<Any?>) : Comparator<Any?> by order {
    fun a() = Ordering(order.reversed())
}

class s_2 {
    companion object {
        @JvmField val FORMAT_VALUE_ORDERING = Ordering(SwitchingComparator(1))
    }
}

class m_2(@JvmField val F: Boolean)

class r_2(@JvmField val n: m_2, @JvmField val r: Int, @JvmField val s: Int, @JvmField val F: Int) {
    @JvmField var m = false
    @JvmField var p = false
    @JvmField var C = false
    @JvmField var D = false
    @JvmField var E = false
    @JvmField var G = false

    companion object {
        @JvmStatic fun c(first: r_2, second: r_2) = first.m.compareTo(second.m)
    }
}

class o_2(private val score: Int) {
    fun c(other: o_2) = score.compareTo(other.score)
}

class i_2(private val score: Int) : Comparable<i_2> {
    fun c(other: i_2) = score.compareTo(other.score)
    override fun compareTo(other: i_2) = c(other)
}

class j_2(@JvmField val n: Int) {
    constructor(rendererIndex: Int, group: util.selection.l1_2, trackIndex: Int, parameters: m_2, support: Int) : this(support)
}

interface p_2 {
    fun h(rendererIndex: Int, group: util.selection.l1_2, support: IntArray): n8.w1_2
}
