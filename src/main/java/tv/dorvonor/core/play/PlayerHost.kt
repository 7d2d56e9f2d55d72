package tv.dorvonor.core.play

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.WindowInsets
import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.Executor
import tv.dorvonor.core.R
import tv.dorvonor.core.net.CatalogueApi
import tv.dorvonor.core.net.PlaybackApi
import tv.dorvonor.core.net.PlayerOptions
import tv.dorvonor.core.net.Season
import tv.dorvonor.core.net.Stream
import tv.dorvonor.core.ui.Dorvonor

/** What to play: a title, or an episode of a series ([seasons] lists them), for profile [profileId]. */
data class Play(val type: String, val id: String, val name: String, val season: Int?, val episode: Int?, val seasons: List<Season>, val profileId: String?) {
    companion object {
        /** A catalogue item from its JSON, as the lambda groups call the catalogue's parser. */
        @JvmStatic fun parseItem(json: org.json.JSONObject) = tv.dorvonor.core.net.parseItem(json)

        /**
         * A Play of profile [profileId] read back from the JSON the progress report sends (type, id,
         * season, episode; a name if one is given). The report carries no seasons, so the Play has none.
         */
        @JvmStatic fun fromJson(profileId: String?, json: org.json.JSONObject): Play {
            fun number(key: String) = (tv.dorvonor.core.net.v(json, key) as? Number)?.toInt()
            return Play(json.getString("type"), json.getString("id"), json.optString("name"), number("season"), number("episode"), emptyList(), profileId)
        }
    }
}

/**
 * The player behind the player screen: it asks the server for [play]'s stream, plays it on
 * [player], publishes what the screen shows ([ui], [watch]) and reports the profile's progress
 * while it plays, when it pauses, seeks or leaves, and at the end.
 */
class PlayerHost(
    private val activity: Activity,
    private val player: ExoPlayer,
    private val api: PlaybackApi,
    private val catalogue: CatalogueApi,
    private val io: Executor,
    var play: Play,
) {
    var ui = PlayerUi(title = play.name)
        private set
    private val watchers = mutableListOf<(PlayerUi) -> Unit>()
    var controlsShown = true
        private set
    private val main = Handler(Looper.getMainLooper())
    private var stream: Stream? = null
    private var upNextDismissed = false
    private var lastReport = 0L
    private var audioIndex = 0
    private var subtitleIndex = 0
    private var sleepAt: Long? = null

    init {
        player.addListener(object : ExoPlayer.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == ExoPlayer.STATE_ENDED) ended()
                publish()
            }

            override fun onPlayerError(error: ExoPlayer.PlaybackException) = fail()
        })
        val options = PlayerOptions.read(activity)
        ui = ui.copy(audioOffsetMs = options.audioOffsetMs, subtitleOffsetMs = options.subtitleOffsetMs,
            canPip = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE))
    }

    /** Loads [play]'s stream and starts it where the profile left it, asking first when it was part-watched. */
    fun start() {
        val p = play
        stream = null
        upNextDismissed = false
        player.stop()
        update {
            copy(phase = PlayerPhase.LOADING, title = p.name, error = "", alreadyWatched = false, upNext = null, subline = code(p.season, p.episode)?.let { c ->
                listOfNotNull(c, episodeName(p.season, p.episode)).joinToString(" \u00b7 ") } ?: "",
                episodes = p.seasons.flatMap { it.episodes }.map { EpisodeChoice(it.season, it.episode, it.name, it.season == p.season && it.episode == p.episode) })
        }
        io.execute {
            val answer = runCatching { api.stream(p.type, p.id, p.season, p.episode, p.profileId.orEmpty()) }
            val title = runCatching { catalogue.title(p.type, p.id, p.profileId.orEmpty(), Dorvonor.lang()).item }.getOrNull()
            main.post {
                if (play != p) return@post
                if (title != null) update { copy(description = title.description, logo = title.logo) }
                answer.onFailure { fail() }
                answer.onSuccess { s ->
                    stream = s
                    player.setMediaItem(s.url)
                    player.prepare()
                    if (s.resumeMs > 0 && !s.finished) {
                        update { copy(phase = PlayerPhase.CHOOSING, chooserTitle = activity.getString(R.string.f_resume_title),
                            chooserRows = listOf(activity.getString(R.string.f_resume_from, PlayerActivity.clock(s.resumeMs)), activity.getString(R.string.f_start_over))) }
                    } else {
                        update { copy(alreadyWatched = s.finished) }
                        player.play()
                    }
                }
            }
        }
    }

    /** The clock's beat while the activity shows: the position moves on, and progress goes to the server every 10 s of playing; a run-out sleep timer pauses. */
    fun tick(now: Long = System.currentTimeMillis()) {
        if (sleepAt?.let { now >= it } == true) {
            sleepAt = null
            if (player.playWhenReady) togglePlay()
            update { copy(sleep = now, sleepMinutes = 0) }
        }
        publish()
        if (player.isPlaying && System.currentTimeMillis() - lastReport >= 10_000) report()
    }

    fun togglePlay() {
        if (player.playWhenReady) {
            player.pause()
            report()
        } else {
            player.play()
        }
        publish()
        onUserChange?.invoke()
    }

    /** [togglePlay] under the compiled controls' name. */
    fun toggle() = togglePlay()

    fun seekBy(deltaMs: Long) = seekTo(player.currentPosition + deltaMs)

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
        update { copy(seekingToMs = null) }
        publish()
        report()
        onUserChange?.invoke()
    }

    /** The controls show while [visible] or while a menu is [menuOpen] (TaskLambda's kind 1). */
    fun chromeShown(visible: Boolean, menuOpen: Boolean) = setControlsShown(visible || menuOpen)

    fun setControlsShown(shown: Boolean) {
        controlsShown = shown
    }

    /** Leaves the player, reporting where it stopped. */
    fun back() {
        report()
        activity.finish()
    }

    fun share() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, play.name)
        activity.startActivity(Intent.createChooser(send, play.name))
    }

    /** The room panel's chat, in a room. */
    fun openChat() {
        onChat?.invoke()
    }

    // The room's parts (PlayerRoom): the chat button's job, the user's play, pause and seek, and
    // the room's clock applied to the player.
    var onChat: (() -> Unit)? = null
    var onUserChange: (() -> Unit)? = null
    val playing: Boolean get() = player.playWhenReady
    val positionSec: Double get() = player.currentPosition / 1000.0
    val streamUrl: String? get() = stream?.url

    fun follow(steer: tv.dorvonor.core.room.Steer) {
        steer.seekTo?.let { player.seekTo((it * 1000).toLong()) }
        if (steer.play) player.play()
        if (steer.pause) player.pause()
        publish()
    }

    fun roomShown(members: Int, unread: Int) = update { copy(inRoom = true, roomMembers = members, unread = unread) }

    /** A room's notice over the player (the managed pick's answer). */
    fun roomNotice(text: String) = update { copy(notice = text) }

    fun retry() = start()

    /** The error screen, with its retry. */
    fun fail() = update { copy(phase = PlayerPhase.ERROR, error = activity.getString(R.string.f_play_failed)) }

    /** The chooser's row [index]: 0 resumes where the profile left off, 1 starts over. */
    fun choose(index: Int) {
        val s = stream ?: return
        player.seekTo(if (index == 0) s.resumeMs else 0)
        update { copy(phase = PlayerPhase.BUFFERING, chooserRows = emptyList()) }
        player.play()
        publish()
    }

    fun watchAgain() {
        update { copy(alreadyWatched = false) }
        seekTo(0)
        player.play()
    }

    fun retryProgress() = report()

    /** Calls [fn] with each new [ui] until the returned handle is called. */
    fun watch(fn: (PlayerUi) -> Unit): () -> Unit {
        watchers.add(fn)
        return { removeObserver(this, fn) }
    }

    // The watch handle's body, also the animation group's kind 5 (which names this class Watched).
    companion object {
        @JvmStatic fun removeObserver(host: PlayerHost, fn: Any): Any = host.watchers.remove(fn as (PlayerUi) -> Unit)
    }

    fun playEpisode(season: Int, episode: Int) = playEpisode(EpisodeChoice(season, episode, "", false))

    fun playEpisode(choice: EpisodeChoice) {
        report()
        play = play.copy(season = choice.season, episode = choice.episode)
        start()
    }

    fun playNext() {
        next()?.let { playEpisode(EpisodeChoice(it.season, it.episode, it.name, false)) }
    }

    fun dismissUpNext() {
        upNextDismissed = true
        publish()
    }

    fun selectAudio(index: Int) {
        audioIndex = index
        publish()
    }

    fun selectSubtitle(index: Int) {
        subtitleIndex = index
        update { copy(subtitlesOn = true) }
        publish()
    }

    fun subtitlesOff() = update { copy(subtitlesOn = false) }

    fun setAudioOffset(ms: Long) = saveOffsets(PlayerOptions.clampAudio(ms), ui.subtitleOffsetMs)

    fun setSubtitleOffset(ms: Long) = saveOffsets(ui.audioOffsetMs, PlayerOptions.clampSubtitle(ms))

    /** Both offsets at once, as the compiled controls set them. */
    fun timing(audioMs: Long, subtitleMs: Long) = saveOffsets(PlayerOptions.clampAudio(audioMs), PlayerOptions.clampSubtitle(subtitleMs))

    fun setQualityAuto() = update { copy(qualityAuto = true) }

    fun setQuality(tier: String) = update { copy(qualityAuto = false, tier = tier) }

    /** Mutes ([level] 0) or unmutes the sound. */
    fun volume(level: Float) {
        player.volume = level
        update { copy(muted = level == 0f) }
    }

    /** Sets the sleep timer to [minutes] from now (0 turns it off). */
    fun sleepIn(minutes: Int, now: Long = System.currentTimeMillis()) {
        sleepAt = if (minutes > 0) now + minutes * 60_000L else null
        update { copy(sleepMinutes = minutes) }
    }

    /** Shows or hides the system bars. */
    fun fullscreen() {
        val on = !ui.fullscreen
        activity.window.insetsController?.run { if (on) hide(WindowInsets.Type.systemBars()) else show(WindowInsets.Type.systemBars()) }
        update { copy(fullscreen = on) }
    }

    /** Picture-in-picture, where the device offers it ([PlayerUi.canPip]): the player goes on in a 16:9 window. */
    fun enterPip() {
        activity.enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build())
    }

    /** In a room, the bar's together action opens the room's panel. */
    fun watchTogether() { if (ui.inRoom) openChat() }

    /** The activity is going away: where it stopped goes to the server. */
    fun stop() {
        player.pause()
        report()
    }

    private fun saveOffsets(audioMs: Long, subtitleMs: Long) {
        PlayerOptions.write(activity, PlayerOptions.read(activity).copy(audioOffsetMs = audioMs, subtitleOffsetMs = subtitleMs))
        update { copy(audioOffsetMs = audioMs, subtitleOffsetMs = subtitleMs) }
    }

    private fun publish() {
        val at = player.currentPosition
        val phase = when {
            ui.phase == PlayerPhase.ERROR || ui.phase == PlayerPhase.CHOOSING -> ui.phase
            player.playbackState == ExoPlayer.STATE_ENDED -> PlayerPhase.ENDED
            player.playbackState == ExoPlayer.STATE_READY -> if (player.playWhenReady) PlayerPhase.PLAYING else PlayerPhase.PAUSED
            player.playbackState == ExoPlayer.STATE_BUFFERING -> PlayerPhase.BUFFERING
            else -> PlayerPhase.LOADING
        }
        val tracks = player.currentTracks
        val next = next()
        val left = player.duration - at
        update {
            copy(phase = phase, positionMs = at, durationMs = player.duration,
                audio = tracks.audio.mapIndexed { i, t -> TrackChoice(t, i == audioIndex) },
                subtitles = tracks.text.mapIndexed { i, t -> TrackChoice(t, i == subtitleIndex) },
                qualities = tracks.video, tier = tier.ifEmpty { tracks.video.lastOrNull().orEmpty() }, hasNext = next != null,
                upNext = if (next != null && !upNextDismissed && player.duration > 0 && left <= 20_000)
                    PlayerUi.UpNext(code(next.season, next.episode)!!, next.name, (left / 1000).toInt()) else null)
        }
    }

    private fun ended() {
        report(true)
        if (next() != null && !upNextDismissed) main.post { playNext() }
    }

    /** Reports the position (or the end) to the server; a failed report shows with its retry. */
    private fun report(finished: Boolean = player.playbackState == ExoPlayer.STATE_ENDED) {
        val p = play
        val profile = p.profileId ?: return
        if (stream == null || ui.phase == PlayerPhase.CHOOSING) return
        val at = player.currentPosition
        lastReport = System.currentTimeMillis()
        io.execute {
            val sent = runCatching { api.progress(profile, p.type, p.id, p.season, p.episode, at, finished) }
            main.post { update { copy(progressError = if (sent.isFailure) activity.getString(R.string.f_progress_failed) else "") } }
        }
    }

    private fun next() = play.seasons.flatMap { it.episodes }.let { all ->
        all.getOrNull(all.indexOfFirst { it.season == play.season && it.episode == play.episode } + 1).takeIf { play.episode != null }
    }

    private fun episodeName(season: Int?, episode: Int?) =
        play.seasons.flatMap { it.episodes }.firstOrNull { it.season == season && it.episode == episode }?.name

    private fun code(season: Int?, episode: Int?) = if (season != null && episode != null) "S$season E$episode" else null

    private fun update(change: PlayerUi.() -> PlayerUi) {
        ui = ui.change()
        watchers.toList().forEach { it(ui) }
    }
}
