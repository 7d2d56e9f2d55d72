package tv.dorvonor.core.call

/** One immutable picture of the call for the UI to paint. */
data class CallSnapshot(
    val phase: CallPhase = CallPhase.IDLE,
    val tiles: List<CallTile> = emptyList(),
    /** Others connected right now (self excluded). */
    val othersInCall: Int = 0,
    /** This device's own mic and camera state. */
    val mic: Boolean = false,
    val cam: Boolean = false,
    /** True while the mic is capturing (open, whether muted or not). */
    val capturing: Boolean = false,
    /** Whether sending video is allowed. */
    val videoAllowed: Boolean = true,
    /** Audio routes to the loudspeaker. */
    val speaker: Boolean = true,
    /** Current notice to show; null = none. */
    val notice: CallNotice? = null,
    /** Members in the room overall. */
    val size: Int = 0,
)
