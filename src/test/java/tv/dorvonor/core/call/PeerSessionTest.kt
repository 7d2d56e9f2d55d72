/*
 * Drives two PeerSession objects, a and b, each on its own stack from WebRtcPlatform, handing each
 * one's outgoing bodies to the other through loop.post. Every session call and state read goes
 * through on, which runs on the loop thread and waits at most two seconds, so the sessions are
 * only touched from that thread. Time is the clock field the sessions read: tests jump it past
 * cfg's limits and call maintain to bring on fallbacks, retries and give-ups, and any failure a
 * session reports lands in broken.
 */
package tv.dorvonor.core.call

import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import livekit.org.webrtc.Loopback
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.dorvonor.core.room.ExecutorLoop
import tv.dorvonor.core.room.real

/** Two sessions on their own stacks, signalling over an in-test wire on one call loop. */
@RunWith(RobolectricTestRunner::class)
class PeerSessionTest {
    private val loop = ExecutorLoop("call")
    private val cfg = CallConfig()
    /**
     * Sessions read time through a lambda over this field, so changing it moves their time without
     * waiting.
     */
    private var clock = 0L
    private val stacks = ArrayList<CallStack>()
    /**
     * Written on the loop thread and read on the test thread, hence a copy-on-write list.
     */
    private val broken = CopyOnWriteArrayList<String>()
    private lateinit var a: PeerSession   // polite ("a" < "b")
    private lateinit var b: PeerSession

    /**
     * Stacks are released on the loop thread, where they were made.
     */
    @After fun release() { on { stacks.forEach { it.release() } } }

    private fun <T> on(fn: () -> T): T =
        CompletableFuture<T>().also { f -> loop.post { f.complete(fn()) } }.get(2, TimeUnit.SECONDS)

    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 3000
        // Polls every 5 ms for up to 3 s, evaluating the condition on the loop; it fails with
        // "timed out".
        while (!on(what)) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(5) }
    }

    private fun session(local: String, remote: String, wire: (JSONObject) -> Unit): PeerSession {
        // The stack runs its work through the loop's post and is kept so release can free it.
        val stack = WebRtcPlatform(RuntimeEnvironment.getApplication()).open(false, cfg, loop::post).also { stacks += it }
        stack.media.startMic(); stack.media.startCamera()
        // Failure reports are prefixed with the local name, e.g. "a: interrupted too long"; the
        // peer connection is built from the stack when the session asks for it.
        return PeerSession(remote, local, remote, cfg, false, { clock }, wire, {}, { broken += "$local: $it" }) { stack.peer(cfg, it) }
            .also { it.setTracks(stack.media.audio, stack.media.video, 2) }
    }

    /** [aToB] sees what a sends; returning false drops it. [then] runs before anything is delivered. */
    private fun pair(aToB: (JSONObject) -> Boolean = { true }, then: () -> Unit = {}) = on {
        // Delivery is posted rather than called inline, so a handler never runs inside the
        // sender's own call.
        a = session("a", "b") { body -> if (aToB(body)) loop.post { b.handle(body) } }
        b = session("b", "a") { body -> loop.post { a.handle(body) } }
        then()
    }

    private fun connected() = a.phase == SessionPhase.CONNECTED && b.phase == SessionPhase.CONNECTED

    @Test fun collidingOffersSettleOnThePoliteSide() {
        // The polite side stops waiting and offers too, so both offers cross.
        pair(then = { clock = cfg.politeFallbackMs + 1; a.maintain() })
        until { connected() }
        on {
            assertTrue(a.hasRemoteAudio && a.remoteVideo != null && b.hasRemoteAudio && b.remoteVideo != null)
        }
    }

    @Test fun aLostAnswerIsResentOnTheRepeatedOfferAndEarlyCandidatesWait() {
        val sent = CopyOnWriteArrayList<Any?>()
        // Records every k and drops only the first answer: dropLast(1) removes the answer just
        // added, so the first finds no earlier one and is dropped, while a repeat passes.
        pair({ body -> sent.add(body.real("k")); body.real("k") != "answer" || "answer" in sent.dropLast(1) })
        // a's candidate reaches b before any answer does.
        until { "ice" in sent }
        on { clock = cfg.offerRetryMs + 1; b.maintain() }
        until { connected() }
    }

    @Test fun brokenLinksAreReported() {
        pair()
        until { connected() }
        Loopback.cut()
        until { a.phase == SessionPhase.INTERRUPTED && b.phase == SessionPhase.INTERRUPTED }
        on {
            // Set just past connectTimeoutMs after a's INTERRUPTED phase began.
            clock = a.phaseSince + cfg.connectTimeoutMs + 1
            a.maintain(); b.maintain()
        }
        // Only the polite side gives up; the impolite one restarts ICE.
        assertEquals(listOf("a: interrupted too long"), broken)

        // Both sessions are closed and the clock reset before a second pair is made.
        on { broken.clear(); a.close(); b.close(); clock = 0 }
        // Everything a sends is dropped, so the pair never connects.
        pair({ false })
        on { clock = cfg.connectTimeoutMs + 1; b.maintain() }
        // Only b ran maintain, so only b reports, and since it never connected the reason is
        // "never connected".
        assertEquals(listOf("b: never connected"), broken)
    }
}
