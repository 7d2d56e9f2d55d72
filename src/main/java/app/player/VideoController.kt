package app.player

import app.common.DefaultAction
import app.common.ItemTask

import java.util.HashMap

import t9.p1_2
import t9.x_2
import t9.z_2

import tv.dorvonor.core.net.Item

import flow.state.d1_2

/**
 * Holds the playback state of the selected item: the loaded [PlayItem], loading and error
 * flags and the trailer's muted toggle, and starts loading when the selection changes.
 */
class VideoController(val scope: x_2, val source: VideoSource) {

    /**
     * Id of the last accepted selection, or null when nothing is selected.
     */
    var currentId: String? = null
    var fetchJob: p1_2? = null
    var ticker: p1_2? = null

    @JvmField val playItem: d1_2 = u0.p_2.u(null)
    @JvmField val loading: d1_2 = u0.p_2.u(false)
    @JvmField val error: d1_2 = u0.p_2.u(false)
    @JvmField val muted: d1_2 = u0.p_2.u(true)
    /** Holds the hero's older auto-advance (`AutoScrollCoroutine`); nothing sets it yet. */
    @JvmField val autoScrollPaused: d1_2 = u0.p_2.u(false)
    var listener: j9.a_2 = DefaultAction(5)
    /** The wait after the trailer is heard playing ([reveal]), while it runs. */
    var overlayJob: p1_2? = null
    val cache: HashMap<Any?, Any?> = HashMap()

    /**
     * Reads the state cast to Boolean.
     */
    val isMuted: Boolean get() = muted.value as Boolean

    /**
     * The item counts only when visible is true and resumed is false; otherwise it is treated as
     * null and the state is reset.
     */
    fun select(item: Item?, visible: Boolean, resumed: Boolean) {
        val selected = item?.takeIf { visible && !resumed }
        // Same item already loaded or still loading: nothing to do.
        if (selected?.id == currentId && (playItem.value != null || fetchJob?.a() == true)) return
        // Reset runs before currentId changes, so the old fetch and ticker are handled first.
        reset()
        currentId = selected?.id
        selected ?: return
        // Kept so the next select or reset can reach this job.
        fetchJob = z_2.s(scope, null, ItemTask(this, selected, null, 1), 3)
    }

    /**
     * muted, cache and currentId are left as they are.
     */
    fun reset() {
        fetchJob?.b(null)
        ticker?.b(null)
        playItem.value = null
        loading.value = false
        error.value = false
    }

    /** StateCoroutine's kind 0: 6.5 s after the trailer is heard playing, a trailer still playing is shown. */
    suspend fun reveal() {
        z_2.g(6500L)
        // Still loading after the wait: show the error state.
        if (loading.value as Boolean) {
            // Only error is set; loading keeps its value, so the caller sees both flags.
            error.value = true
        }
    }

    fun toggleMuted() {
        muted.value = !isMuted
    }

    companion object {
        @JvmField
        val loader = a7.c_2(12)

        /**
         * Exactly 11 characters from letters, digits, _ and -, anchored. "abcDEF12_-x" matches; a
         * 12-character id does not.
         */
        @JvmField
        val videoIdPattern = r9.g_2("^[A-Za-z0-9_-]{11}$")
    }
}
