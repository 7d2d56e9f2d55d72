/*
 * Checks SeekCoalescer, which gathers quick seek steps into one target published after a quiet
 * window and holds the shown position until the seek is echoed or the hold runs out.
 */
package tv.dorvonor.core.room

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SeekCoalescerTest {
    @Test fun stepsCollapseIntoOneSeekAfterTheQuietWindow() {
        val s = SeekCoalescer()
        // Each step builds on the last target rather than the reported position: 15 s, then 25 s.
        assertEquals(15_000L, s.step(10_000, 5_000, 60_000, 0))
        assertEquals(25_000L, s.step(10_000, 5_000, 60_000, 100))
        // due gives the target only after 400 ms without a step: the last step came at 100 ms, so
        // 400 is too soon and 500 is due, and only once.
        assertNull(s.due(400))
        assertEquals(25_000L, s.due(500))
        assertNull(s.due(1_000))
        // held after the publish, so the next step builds on it, not on the stale report
        assertEquals(35_000L, s.step(10_000, 5_000, 60_000, 1_000))
    }

    @Test fun clampsAndDropsTheHold() {
        val s = SeekCoalescer()
        // to clamps into 0 and the duration; a taken hold shows the target for under 3 s, and
        // echoed drops it at once.
        assertEquals(0L, s.to(-500, 0, 0))
        assertEquals(120_000L, s.to(130_000, 120_000, 0))
        s.take(0)
        assertEquals(120_000L, s.shown(2_999))
        assertNull(s.shown(3_000))
        s.take(0); s.to(1, 10, 0); s.take(0); s.echoed()
        assertNull(s.shown(1))
        assertEquals(false, SeekCoalescer.playing(false, true))
    }
}
