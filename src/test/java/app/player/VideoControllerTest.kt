/*
 * Tests VideoController. The first test shows that select keeps the first usable id from the fetch
 * lambda and that a third argument of true clears the play item. The second wires a
 * PlayerCallbacks bridge to the controller's playingHeard and ended methods through
 * PlayerActionRef. That bridge shows how loading and error change over time and that the listener
 * is called once.
 */
package app.player

import android.os.Looper
import app.ui.PlayerActionRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.dorvonor.core.net.Item

@RunWith(RobolectricTestRunner::class)
class VideoControllerTest {
    private val item = Item("t-lantern", "movie", "The Lantern Keeper", null, "2019")

    @Test fun aSelectedVisibleItemPlaysItsFirstVideoIdAndAResumedOneStops() {
        // "no-id" is passed over, and the second id becomes the play item.
        val control = VideoController(CoroutineScope(Dispatchers.Unconfined)) { listOf("no-id", "abcDEF12_-x") }
        control.select(item, true, false)
        assertEquals(PlayItem("abcDEF12_-x", listOf("abcDEF12_-x")), control.playItem.value)
        // With the third argument true, select clears the play item.
        control.select(item, true, true)
        assertNull(control.playItem.value)
    }

    /** The trailer page's bridge, wired as drawTrailer wires it: heard playing, it shows after its wait; its end stops it. */
    @Test fun aTrailerHeardPlayingShowsAfterItsWaitAndItsEndStopsIt() {
        // The fetch runs on Dispatchers.Default, off the test thread.
        val control = VideoController(CoroutineScope(Dispatchers.Default)) { listOf("abcDEF12_-x") }
        var told = 0
        // The listener counts how many times it is called.
        control.listener = object : j9.a_2 { override fun invoke(): Any? = told++ }
        control.select(item, true, false)
        // The fetch runs on Dispatchers.Default: the bridge is heard only once the item is chosen.
        repeat(300) { if (control.playItem.value == null) Thread.sleep(10) }
        val bridge = PlayerCallbacks().apply {
            // The name and JVM signature route the bridge's playing and ended calls to these
            // controller methods.
            playingAction = PlayerActionRef(0, control, VideoController::class.java, "playingHeard", "playingHeard()V", 0, 12)
            endedAction = PlayerActionRef(0, control, VideoController::class.java, "ended", "ended()V", 0, 13)
        }
        bridge.playing()
        // Idling the main looper runs the work the bridge posted.
        shadowOf(Looper.getMainLooper()).idle()
        // Right after playing is heard, the controller is loading.
        assertTrue(control.loading.value as Boolean)
        // At 3 s the wait has not passed yet, so error is still false; by 7 s it is true.
        Thread.sleep(3000)
        assertFalse(control.error.value as Boolean)
        Thread.sleep(4000)
        assertTrue(control.error.value as Boolean)
        // The end of the trailer clears the play item and resets error.
        bridge.ended()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(control.playItem.value)
        assertFalse(control.error.value as Boolean)
        // The listener was called once, by the end.
        assertEquals(1, told)
    }
}
