package tv.dorvonor.core.room

/**
 * The steering part of a broadcast — what a member applies to its own player.
 */
data class Steer(
    val seekTo: Double? = null,
    val play: Boolean = false,
    val pause: Boolean = false,
    val rate: Double = 1.0,
    val driftSec: Double? = null,
)
