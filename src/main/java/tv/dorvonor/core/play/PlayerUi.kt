package tv.dorvonor.core.play

/** Where the player is: loading the stream, buffering, playing, paused, at the end, failed, or asking where to start. */
enum class PlayerPhase { LOADING, BUFFERING, PLAYING, PAUSED, ENDED, ERROR, CHOOSING }

/** An episode of the series playing; [current] is the one playing. */
data class EpisodeChoice(val season: Int, val episode: Int, val title: String, val current: Boolean)

/** An audio or subtitle track of the stream. */
data class TrackChoice(val label: String, val selected: Boolean)

/** What the player screen shows, one snapshot a change. */
data class PlayerUi(
    val phase: PlayerPhase = PlayerPhase.LOADING,
    val title: String = "",
    val subline: String = "",
    val logo: String? = null,
    val description: String = "",
    val positionMs: Long = 0,
    val durationMs: Long = 0,
    val seekingToMs: Long? = null,
    val error: String = "",
    val premium: Boolean = false,
    val chooserTitle: String = "",
    val chooserRows: List<String> = emptyList(),
    val alreadyWatched: Boolean = false,
    val progressError: String = "",
    val notice: String = "",
    val episodes: List<EpisodeChoice> = emptyList(),
    val upNext: UpNext? = null,
    val audio: List<TrackChoice> = emptyList(),
    val subtitles: List<TrackChoice> = emptyList(),
    val audioOffsetMs: Long = 0,
    val subtitleOffsetMs: Long = 0,
    val subtitlesOn: Boolean = false,
    val qualityAuto: Boolean = true,
    val qualities: List<String> = emptyList(),
    val tier: String = "",
    val muted: Boolean = false,
    val together: Together = Together.IDLE,
    val inRoom: Boolean = false,
    val roomMembers: Int = 0,
    val unread: Int = 0,
    /** Bumped to show the controls again. */
    val wake: Int = 0,
    /** When the sleep timer paused playback (ms), 0 while it has not: the controls hide. */
    val sleep: Long = 0,
    /** The sleep timer's minutes, 0 while off. */
    val sleepMinutes: Int = 0,
    /** A next episode follows this one. */
    val hasNext: Boolean = false,
    /** The device offers picture-in-picture. */
    val canPip: Boolean = false,
    /** The window hides the system bars. */
    val fullscreen: Boolean = false,
) {
    /** The spinner shows while the stream loads or buffers. */
    val busy: Boolean get() = phase == PlayerPhase.LOADING || phase == PlayerPhase.BUFFERING

    /** A request to watch together: none, or waiting for the room. */
    enum class Together { IDLE, BUSY }

    /** The next episode's card: its code ("S1 E3"), name and the seconds before it starts. */
    data class UpNext(val code: String, val name: String, val countdownSec: Int)
}
