package tv.dorvonor.core.room

/** The playback states a member may report; anything else reads as "idle". */
val STATES = setOf("idle", "loading", "buffering", "ready", "playing", "paused", "ended")

/** One member of a room. */
data class Member(
    val id: String,
    val name: String,
    val color: String,
    val isHost: Boolean,
    val joinedAt: Long,
    val state: String,
    val positionSec: Double?,
    val driftSec: Double?,
    val peerId: String?,
    val cam: Boolean,
    val mic: Boolean,
)
