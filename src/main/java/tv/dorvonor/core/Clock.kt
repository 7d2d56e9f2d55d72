package tv.dorvonor.core

/** The room's media line: at server time [anchor] (ms) the media stood at [mediaTime] (s), moving at [rate]. */
data class Clock(
    val mediaTime: Double,
    val anchor: Double,
    val rate: Double,
    val epoch: UInt,
    val seq: ULong,
)
