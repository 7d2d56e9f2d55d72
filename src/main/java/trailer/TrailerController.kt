package trailer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.dorvonor.core.net.Item

/**
 * The hero's trailer: the title [select]ed, its trailer's key once [resolve] has found one, and
 * the player's state (playing, muted). The player calls [onEnded] when the trailer has finished.
 */
class TrailerController(private val scope: CoroutineScope, private val resolve: suspend (String) -> String?) {
    var onEnded: () -> Unit = {}

    /** The trailer's key, null while none is chosen or the title has none. */
    var key by mutableStateOf<String?>(null)
        private set
    var isPlaying by mutableStateOf(false)
    var muted by mutableStateOf(true)

    private var selectedId: String? = null
    private var job: Job? = null

    /**
     * Looks up [item]'s trailer, unless motion is reduced or the system's data saver is on; null
     * stops the trailer. Selecting the title already selected changes nothing.
     */
    fun select(item: Item?, reducedMotion: Boolean, dataSaver: Boolean) {
        val wanted = item?.takeIf { !reducedMotion && !dataSaver }
        if (wanted?.id == selectedId) return
        release()
        selectedId = wanted?.id ?: return
        job = scope.launch { key = resolve(wanted.id) }
    }

    /** Stops the lookup and the trailer. */
    fun release() {
        job?.cancel()
        job = null
        selectedId = null
        key = null
        isPlaying = false
    }
}
