package trailer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.dorvonor.core.net.Item

/**
 * The hero's trailer: the title [select]ed, its trailer's stream once [resolve] has found one,
 * played (muted at first) on the media3 player; [onEnded] runs when the trailer has finished.
 */
class TrailerController(private val scope: CoroutineScope, private val resolve: suspend (String) -> String?) {
    var onEnded: () -> Unit = {}

    /** The trailer's stream, null while none is chosen or the title has none. */
    var key by mutableStateOf<String?>(null)
        private set
    var isPlaying by mutableStateOf(false)
    private var sound by mutableStateOf(false)
    var muted: Boolean
        get() = !sound
        set(value) {
            sound = !value
            player?.volume = if (value) 0f else 1f
        }

    private var selectedId: String? = null
    private var job: Job? = null
    private var player: ExoPlayer? = null

    /**
     * Looks up [item]'s trailer and plays it, unless motion is reduced or the system's data saver
     * is on; null stops the trailer. Selecting the title already selected changes nothing.
     */
    fun select(item: Item?, reducedMotion: Boolean, dataSaver: Boolean) {
        val wanted = item?.takeIf { !reducedMotion && !dataSaver }
        if (wanted?.id == selectedId) return
        release()
        selectedId = wanted?.id ?: return
        job = scope.launch {
            val stream = resolve(wanted.id) ?: return@launch
            key = stream
            player = ExoPlayer().apply {
                volume = if (muted) 0f else 1f
                addListener(object : ExoPlayer.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        this@TrailerController.isPlaying = state == ExoPlayer.STATE_READY
                        if (state == ExoPlayer.STATE_ENDED) {
                            release()
                            onEnded()
                        }
                    }

                    override fun onPlayerError(error: ExoPlayer.PlaybackException) = release()
                })
                setMediaItem(stream)
                prepare()
                play()
            }
        }
    }

    /** Stops the lookup and the trailer. */
    fun release() {
        job?.cancel()
        job = null
        selectedId = null
        key = null
        isPlaying = false
        player?.release()
        player = null
    }
}
