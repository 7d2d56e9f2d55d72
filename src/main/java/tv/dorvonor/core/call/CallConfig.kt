package tv.dorvonor.core.call

/** Call tuning: mesh size, bitrates, capture sizes, ICE servers and the timings of the call loops. */
data class CallConfig(
    /** Most participants (self included) that still send video. */
    val videoMeshLimit: Int = 4,
    val audioBitrate: Int = 32_000,
    val camera: CameraSize = CameraSize(640, 480, 24),
    /** The capture size on low-RAM devices. */
    val lowCamera: CameraSize = CameraSize(320, 240, 15),
    /** STUN/TURN URLs; none means host candidates only. */
    val iceServers: List<String> = emptyList(),
    val rebuildMinIntervalMs: Long = 3_000,
    val announceSweepMs: Long = 10_000,
    val announceIntervalMs: Long = 2_000,
    val announceTtlMs: Long = 10_000,
    val reconcileIntervalMs: Long = 1_000,
    val levelIntervalMs: Long = 200,
    val speakingHangMs: Long = 600,
    val politeFallbackMs: Long = 3_000,
    val offerRetryMs: Long = 4_000,
    val iceRestartAfterMs: Long = 2_000,
    val connectTimeoutMs: Long = 20_000,
    /** Level (0..1) at which a member starts speaking, and below which they stop. */
    val speakingOn: Double = 0.05,
    val speakingOff: Double = 0.02,
) {
    /** Video bitrate cap per link: each extra participant shares the uplink. */
    fun videoBitrateFor(participants: Int): Int = when {
        participants <= 2 -> 900_000
        participants == 3 -> 600_000
        else -> 400_000
    }
}
