package tv.dorvonor.core.room

import tv.dorvonor.core.Clock

/** A room snapshot. A managed room plays its shared release, any other its source. */
data class Room(
    val id: String,
    val name: String,
    val hostId: String?,
    val ownerUserId: String? = null,
    val privateMode: Boolean = false,
    val members: List<Member> = emptyList(),
    val clock: Clock? = null,
    val source: Source? = null,
    val sharedRelease: SharedRelease? = null,
    val protocolVersion: Int = 1,
) {
    val content: SourceContent? get() = sharedRelease?.content ?: source?.content
    val sourceEpoch: Long? get() = sharedRelease?.epoch ?: source?.epoch
}
