package tv.dorvonor.core.room

/** What a member's player shows now. */
data class MediaSample(val positionSec: Double, val playing: Boolean)
