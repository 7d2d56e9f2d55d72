/*
 * Tests the managed-source path, where the host picks a release by selection id and the answer
 * comes back through SourcePinWatcher as accepted, rejected or timed out. The server is told
 * beforehand which selection resolves to which release, and members of this managed server speak
 * protocol 2.
 */
package tv.dorvonor.core.room

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.dorvonor.core.room.SourcePinWatcher.Outcome

class ManagedRoomTest : ServerCase(managed = true) {
    /** The room loop, with long waits cut short once [quick] is set. */
    private class QuickLoop(private val inner: Loop = ExecutorLoop("room-loop")) : Loop by inner {
        @Volatile var quick = false
        /**
         * With quick set every delay is cut a hundredfold, a 10 s wait becoming 100 ms, so the
         * timeout path ends within the test's waits.
         */
        override fun after(delayMs: Long, task: () -> Unit): Cancel = inner.after(if (quick) delayMs / 100 else delayMs, task)
    }

    @Test fun theHostsPickIsAcceptedRejectedOrTimesOut() {
        val film = SourceContent("movie", "tt1", "Film")
        server.rooms.releases["sel-1"] = JSONObject().put("releaseId", "rel-1").put("durationSec", 5400)
            .put("content", RoomWire.contentJson(film))
        val loop = QuickLoop()
        val a = client(loop).apply { open("film-night", "Ann") }
        val b = client().apply { open("film-night", "Bob") }
        until("both members") { a.session!!.state.room?.members?.size == 2 }
        assertEquals(2, a.socket!!.protocol)
        val answers = mutableListOf<SourcePinWatcher.Answer>()
        // Waits until one more answer than before arrives, so each pick's result is the last in
        // the list.
        fun pick(selection: String, epoch: Long) {
            val n = answers.size
            a.session!!.setManagedSource(selection, epoch, film) { answers += it }
            until("an answer") { answers.size > n }
        }
        pick("sel-1", 0)
        assertEquals(Outcome.ACCEPTED, answers.last().outcome)
        until("the release") { b.session!!.state.room?.sharedRelease?.releaseId == "rel-1" }
        // The accepted pick raises the room's source epoch from 0 to 1 for every member.
        assertEquals(1L, b.session!!.state.room!!.sourceEpoch)
        pick("sel-unknown", 1)
        assertEquals(Outcome.REJECTED, answers.last().outcome)
        loop.quick = true
        // With the waits shortened, a pick at epoch 7, not the room's current 1, ends as TIMEOUT.
        pick("sel-1", 7)
        assertEquals(Outcome.TIMEOUT, answers.last().outcome)
        // The timeout is reported only once.
        assertEquals(1, answers.count { it.outcome == Outcome.TIMEOUT })
    }
}
