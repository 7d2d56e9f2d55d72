package tv.dorvonor.core.play

/** The described-audio (audio description) track of a title. */
object DescribedAudio {
    /** Picks the track at [renderer], [group] and [track] under [parameters]: the player stand-in has no tracks, so none (null). */
    object Selector {
        @JvmStatic
        fun select(parameters: androidx.media3.exoplayer.trackselection.w_2, renderer: Int?, group: Int?, track: Int?): Any? = null
    }
}
