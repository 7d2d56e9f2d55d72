package tv.dorvonor.core.call

/** One member's render state. Pure data. */
data class CallTile(
    val memberId: String,
    /** Display name. */
    val name: String,
    val color: String,
    val isSelf: Boolean,
    val status: TileStatus,
    /** Mic currently on. */
    val mic: Boolean,
    /** Sending the camera. */
    val cam: Boolean,
    val away: Boolean,
    val speaking: Boolean,
    /** Attached video renderer; null when none is attached. */
    val video: MediaHandle?,
    val revision: Int,
)
