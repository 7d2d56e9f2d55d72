package tv.dorvonor.core.call

/** What the remote shares, as this session learned it. */
data class RemoteFlags(
    val mic: Boolean = false,
    val cam: Boolean = false,
    val sendingVideo: Boolean = false,
    val away: Boolean = false,
)
