/*
 * Stands for media3's ExoPlayer (androidx.media3.exoplayer), the device that decodes video, which
 * can't run on a JVM. It loads the stream its URL names (a JSON manifest: the duration, the audio
 * and subtitle tracks and the quality tiers), reports buffering then ready, or an error when the
 * stream fails to load; while playing, its position follows the clock, and the end is reported when it comes. No picture is decoded: the
 * player screen's surface stays a plain placeholder.
 */
package androidx.media3.exoplayer

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class ExoPlayer(looper: Looper = Looper.getMainLooper(), private val clock: () -> Long = System::currentTimeMillis) {
    interface Listener {
        fun onPlaybackStateChanged(state: Int) {}
        fun onPlayerError(error: PlaybackException) {}
    }

    class PlaybackException(message: String) : util.selection.PlayerException(message)

    /** The stream's tracks by kind, as its manifest lists them. */
    class Tracks(val audio: List<String>, val text: List<String>, val video: List<String>)

    private val handler = Handler(looper)
    private val listeners = ArrayList<Listener>()
    private var uri: String? = null
    private var basePosition = 0L
    private var since = 0L
    private var loads = 0
    private var beat: ScheduledFuture<*>? = null

    var playbackState = STATE_IDLE
        private set
    var duration = 0L
        private set
    var currentTracks = Tracks(emptyList(), emptyList(), emptyList())
        private set
    var playerError: PlaybackException? = null
        private set
    var volume = 1f

    var playWhenReady = false
        set(value) {
            basePosition = currentPosition
            since = clock()
            field = value
            keepTime()
        }

    val isPlaying: Boolean get() = playWhenReady && playbackState == STATE_READY

    /** Where playback is: the last seek, plus the time played since while ready, up to the end. */
    val currentPosition: Long
        get() {
            if (!isPlaying) return basePosition
            val at = (basePosition + clock() - since).coerceAtMost(duration)
            if (at >= duration) {
                basePosition = duration
                changeState(STATE_ENDED)
            }
            return at
        }

    fun addListener(listener: Listener) { listeners.add(listener) }

    fun setMediaItem(uri: String) {
        this.uri = uri
        basePosition = 0
        changeState(STATE_IDLE)
    }

    /** Loads the stream's manifest off the main thread, buffering meanwhile. */
    fun prepare() {
        val url = uri ?: return
        val load = ++loads
        playerError = null
        changeState(STATE_BUFFERING)
        Thread {
            val manifest = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                if (connection.responseCode !in 200..299) throw PlaybackException("Source error: HTTP ${connection.responseCode}")
                JSONObject(connection.inputStream.bufferedReader().readText())
            }
            handler.post {
                if (load != loads) return@post
                manifest.onSuccess { m ->
                    fun list(key: String) = m.optJSONArray(key)?.let { a -> (0 until a.length()).map { a.getString(it) } }.orEmpty()
                    duration = m.getLong("durationMs")
                    currentTracks = Tracks(list("audio"), list("subtitles"), list("qualities"))
                    since = clock()
                    changeState(STATE_READY)
                }.onFailure { e ->
                    val error = e as? PlaybackException ?: PlaybackException("Source error: ${e.message}")
                    playerError = error
                    changeState(STATE_IDLE)
                    listeners.toList().forEach { it.onPlayerError(error) }
                }
            }
        }.apply { isDaemon = true }.start()
    }

    fun play() { playWhenReady = true }

    fun pause() { playWhenReady = false }

    fun seekTo(positionMs: Long) {
        basePosition = positionMs.coerceIn(0, duration.takeIf { it > 0 } ?: Long.MAX_VALUE)
        since = clock()
        if (playbackState == STATE_ENDED && basePosition < duration) changeState(STATE_READY)
    }

    fun stop() {
        loads++
        playWhenReady = false
        changeState(STATE_IDLE)
    }

    fun release() {
        stop()
        listeners.clear()
    }

    private fun changeState(state: Int) {
        if (playbackState == state) return
        playbackState = state
        keepTime()
        listeners.toList().forEach { it.onPlaybackStateChanged(state) }
    }

    /** While playing, the playback thread looks at the clock, so the end is reported when it comes. */
    private fun keepTime() {
        beat?.cancel(false)
        beat = if (isPlaying) clockThread.scheduleAtFixedRate({ handler.post { currentPosition } }, 250, 250, TimeUnit.MILLISECONDS) else null
    }

    companion object {
        private val clockThread = Executors.newSingleThreadScheduledExecutor { Thread(it, "media3-clock").apply { isDaemon = true } }

        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }
}
