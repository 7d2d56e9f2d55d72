/*
 * Tests SourcePinWatcher's verdicts. A watcher armed at epoch 5 for dune either judges one
 * answering room by its source's epoch and content, or, on timeout, answers once with the asked
 * content.
 */
package tv.dorvonor.core.room

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class SourcePinWatcherTest {
    private val dune = SourceContent("movie", "tt1")

    private fun room(epoch: Long, content: SourceContent) =
        Room("r", "r", "h", source = Source(content, "c", null, epoch, 0.0, null))

    /**
     * Arms a fresh watcher at epoch 5 for dune, feeds it one room and returns the outcome its
     * callback reported, or null when it reported none.
     */
    private fun judge(epoch: Long, content: SourceContent = dune): SourcePinWatcher.Outcome? {
        val w = SourcePinWatcher()
        var got: SourcePinWatcher.Outcome? = null
        w.arm(5, dune) { got = it.outcome }
        w.answer(room(epoch, content))
        return got
    }

    /**
     * Traced against the pin at 5: epoch 6 with dune accepts, epoch 6 with tt2 is unrelated, epoch
     * 5 itself is rejected, and epoch 4 gives null.
     */
    @Test fun judgesTheSettledEpoch() {
        assertEquals(SourcePinWatcher.Outcome.ACCEPTED, judge(6))
        assertEquals(SourcePinWatcher.Outcome.UNRELATED, judge(6, SourceContent("movie", "tt2")))
        assertEquals(SourcePinWatcher.Outcome.REJECTED, judge(5))
        assertNull(judge(4))
    }

    @Test fun timesOutOnceWithTheAskedContent() {
        val w = SourcePinWatcher()
        val got = mutableListOf<SourcePinWatcher.Answer>()
        w.arm(5, dune) { got += it }
        // The second timeout must add nothing. The single answer carries the asked content and
        // epoch 5, and the watcher stops waiting.
        w.timeout()
        w.timeout()
        assertEquals(1, got.size)
        assertEquals(SourcePinWatcher.Outcome.TIMEOUT, got[0].outcome)
        assertEquals(dune, got[0].room.content)
        assertEquals(5L, got[0].room.sourceEpoch)
        assertFalse(w.waiting)
    }
}
