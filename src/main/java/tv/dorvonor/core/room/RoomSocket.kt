package tv.dorvonor.core.room

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.pow
import org.json.JSONObject

/**
 * RoomSocket — the WebSocket leg of the room transport.
 *
 * Socket work is posted onto {@link Loop}; the only thread that touches
 * the live socket is the loop's.
 *
 * It owns the socket lifecycle, reconnect backoff, heartbeat and clock
 * samples, the outbound queue and listener dispatch. It sends only the
 * wire frames {@code hello}/{@code ping} itself, and re-emits every frame
 * it receives to the listeners registered for its type.
 */
class RoomSocket(
    private val name: String,
    val protocol: Int,
    private val url: String,
    private val dial: Dial,
    private val loop: Loop,
    private val headers: () -> Map<String, String> = { cli() },
    private val random: () -> Double = Math::random,
) {
    /** Current lifecycle state (also published to status listeners). */
    @Volatile
    var status: SocketStatus = SocketStatus.IDLE
        private set

    /**
     * Set when the connection fails for good ("protocol-mismatch",
     * "cleartext-refused", "session-expired"); no reconnect is attempted
     * while it is set.
     */
    @Volatile
    var fatal = ""
        private set

    /** The last close code or server error code worth surfacing; cleared
     *  when the welcome arrives. */
    @Volatile
    var notice: Any? = null
        private set

    /** The membership the server bound us to (welcome.you.id). */
    @Volatile
    var memberId = ""
        private set

    /** The peer id the server assigned us (welcome.you.peerId). */
    @Volatile
    var peerId = ""
        private set

    /** Clock samples taken from pongs, at most 16. */
    @Volatile
    var samples = emptyList<TimeSample>()
        private set

    private val statusListeners = CopyOnWriteArrayList<(SocketStatus) -> Unit>()
    private val queue = ArrayDeque<JSONObject>()
    private var gen = 0
    private var ws: Transport? = null
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<(JSONObject) -> Unit>>()
    private val timers = HashSet<Cancel>()
    private var attempt = 0
    private var pingsSent = 0
    private var lastPongAt = 0L
    private var pinger: Cancel? = null
    private var resumeToken: String? = null

    companion object {
        // The bodies of the handles of on and onStatus and of send's posted step, also the
        // animation group's kinds 9, 8 and 10.
        @JvmStatic fun removeListener(set: CopyOnWriteArrayList<*>, fn: Any): Any = set.remove(fn)
        @JvmStatic fun onStatusRemove(s: RoomSocket, fn: Any): Any = s.statusListeners.remove(fn)
        @JvmStatic fun sendFrame(s: RoomSocket, frame: JSONObject): Any = s.sendNow(frame)

        /** Reconnect backoff: 500ms doubling, capped at 10s, half jittered. */
        const val RECONNECT_BASE_MS = 500L
        const val RECONNECT_MAX_MS = 10_000L

        /** Outbound frames buffered while disconnected. Oldest drop first. */
        const val QUEUE_MAX = 64

        /** A connect that hasn't opened by then is closed. */
        const val CONNECT_TIMEOUT_MS = 10_000L

        /** Ping interval after the first PING_BURST pings, which go
         *  PING_BURST_MS apart. */
        const val PING_INTERVAL_MS = 15_000L

        const val PING_BURST = 5
        const val PING_BURST_MS = 120L
        const val PONG_TIMEOUT_MS = 30_000L

        // close codes handled in dropped()
        const val CLOSE_POLICY = 1008
        const val CLOSE_IDLE = 4005
        const val CLOSE_PROTOCOL = 4002
        const val CLOSE_UNAUTHENTICATED = 4003

        /**
         * The room socket URL for a base URL: trailing slashes trimmed,
         * http(s) turned into ws(s), path /rooms/ws.
         */
        fun urlFor(baseUrl: String): String =
            "${baseUrl.trimEnd('/').replaceFirst(Regex("^http"), "ws")}/rooms/ws"

        /** Decodes one text frame; null when it is too large, not JSON, or
         *  has no string type `t`. */
        fun parseFrame(text: String): JSONObject? {
            // Frames longer than 524288 chars are dropped before parsing.
            if (text.length > 524288) return null
            val m = try {
                JSONObject(text)
            } catch (_: Exception) {
                return null
            }
            return if (m.opt("t") is String) m else null
        }

        // The bodies of the loop lambdas below, called by them and by the Java lambda groups
        // RoomSocketAction and RoomSocketTransportAction (and app.ui.DelayedInvoke).
        @JvmStatic fun pingAction(s: RoomSocket): Any = s.ping()
        // The headers default's body (no headers), also app.defaults.LazyDefaultProvider's kind 20.
        @JvmStatic fun cli(): Map<String, String> = emptyMap()
        @JvmStatic fun closeAction(s: RoomSocket): Any = s.run {
            setStatus(SocketStatus.CLOSED)
            // Copied because cancel() removes from timers.
            for (c in timers.toList()) cancel(c)
            val live = ws
            // Cleared before close so that close's callback is ignored.
            ws = null
            queue.clear()
            live?.close(1000, "bye") ?: Unit
        }
        @JvmStatic fun reconnectAction(s: RoomSocket): Any =
            s.run { if (status == SocketStatus.RECONNECTING) { status = SocketStatus.IDLE; connectNow() } }
        @JvmStatic fun connectAction(s: RoomSocket): Any = s.connectNow()
        @JvmStatic fun wakeAction(s: RoomSocket): Any = s.run {
            if (status == SocketStatus.RECONNECTING) {
                for (c in timers.toList()) cancel(c)
                status = SocketStatus.IDLE
                connectNow()
            }
        }
        @JvmStatic fun onTransportOpened(g: Int, s: RoomSocket, t: Transport): Any = s.run {
            // This only closes the transport; its close callback then goes through dropped() and
            // reconnects.
            if (g == gen && status != SocketStatus.OPEN) t.close(1000, "connect timeout")
        }
        @JvmStatic fun openTask(g: Int, s: RoomSocket): Any = s.run { if (g == gen) opened() }
        @JvmStatic fun onTextMessage(g: Int, s: RoomSocket, text: String): Any = s.run { if (g == gen) received(text) }
        // A later() timer (app.ui.TaskLambda's kind 15): it removes itself from timers before running.
        @JvmStatic fun dispatchPending(c: Ref.ObjectRef<Any?>, fn: () -> Any?, s: RoomSocket): Any = s.run {
            (c.element as Cancel?)?.let { timers.remove(it) }; fn(); Unit
        }
    }

    /**
     * Dial, unless already open or connecting, or failed for good.
     */
    fun connect() = loop.post { connectAction(this) }

    /** Close for good: cancel the timers, drop the queue and the socket. */
    fun close() = loop.post { closeAction(this) }

    /** While reconnecting, skip the pending backoff and redial now. */
    fun wake() = loop.post { wakeAction(this) }

    /** The loop's clock, in ms. */
    fun now(): Long = loop.now()

    /**
     * Best-known offset of the server clock from ours (ms) — the sample
     * with the smallest round trip (null until the first pong decodes).
     */
    fun offsetMs(): Double? = samples.minByOrNull { it.rttMs }?.offsetMs

    /**
     * The loop's clock shifted by the best-known server offset; raw local
     * time while there is no estimate.
     */
    fun serverNow(): Double = loop.now().toDouble() + (offsetMs() ?: 0.0)

    /**
     * Register a listener for one event type ("*" for all). Returns an
     * unregister closure.
     */
    fun on(type: String, fn: (JSONObject) -> Unit): () -> Unit {
        val set = listeners.getOrPut(type) { CopyOnWriteArrayList() }
        set.add(fn)
        return { removeListener(set, fn); Unit }
    }

    /**
     * Subscribe to status changes. Returns an unregister closure.
     */
    fun onStatus(fn: (SocketStatus) -> Unit): () -> Unit {
        statusListeners.add(fn)
        return { onStatusRemove(this, fn); Unit }
    }

    /**
     * Send one frame: straight out while open, otherwise queued for the
     * next open ({@code ping} is never queued). Posted onto the loop: the
     * caller's thread never touches the socket.
     */
    fun send(frame: JSONObject) = loop.post { sendFrame(this, frame) }

    /** Run a task on the socket's loop. */
    fun post(fn: () -> Unit) = loop.post(fn)

    /** Buffered outbound frames awaiting the next open. */
    val queued: Int get() = queue.size

    // ── loop-only internals ─────────────────────────────────────────────

    private fun connectNow() {
        if (fatal.isNotEmpty() || status == SocketStatus.OPEN ||
            status == SocketStatus.CONNECTING
        ) return
        // Any dial after a failure is reported as RECONNECTING.
        setStatus(if (attempt > 0) SocketStatus.RECONNECTING else SocketStatus.CONNECTING)
        // A transport still opening from an earlier dial is closed before it is replaced.
        ws?.close(1000, "redial")
        ws = null

        // Each dial gets a new generation; callbacks from a replaced transport carry an older g
        // and are dropped.
        val g = ++gen
        var giveUp: Cancel? = null
        val events = object : TransportEvents {
            override fun onOpen() = loop.post { openTask(g, this@RoomSocket) }
            override fun onText(text: String) =
                loop.post { onTextMessage(g, this@RoomSocket, text) }
            override fun onBinary() {} // binary frames are ignored
            override fun onClosed(code: Int, reason: String) =
                loop.post {
                    // close() and dropped() clear ws first, so a close we caused ourselves neither
                    // cancels the timer again nor reconnects.
                    if (g == gen && ws != null) {
                        cancel(giveUp)
                        dropped(code, reason)
                    }
                }
        }

        val t = try {
            // a dial that throws is retried with backoff
            dial.open(url, headers(), events)
        } catch (_: Exception) {
            // A throwing dial counts as an attempt and backs off.
            scheduleReconnect()
            return
        }
        ws = t

        // A connect that hasn't opened in time is closed.
        giveUp = later(CONNECT_TIMEOUT_MS) { onTransportOpened(g, this, t) }
    }

    private fun opened() {
        val hello = JSONObject().apply {
            put("t", "hello")
            put("name", name)
            put("protocol", protocol)
            resumeToken?.let { put("resumeToken", it) }
        }
        ws?.send(hello.toString())
        // pings start once the welcome arrives
    }

    private fun welcomed(m: JSONObject) {
        val token = m.opt("resumeToken") as? String
        // Tokens longer than 128 chars are ignored and the previous one is kept.
        if (token != null && token.length <= 128) resumeToken = token
        (m.opt("you") as? JSONObject)?.let { you ->
            (you.opt("id") as? String)?.let { memberId = it }
            // peerId is cleared when absent; memberId keeps its old value.
            peerId = (you.opt("peerId") as? String) ?: ""
        }
        // The backoff resets only on welcome, not on open.
        attempt = 0
        notice = null
        samples = emptyList()
        pingsSent = 0
        lastPongAt = loop.now()
        setStatus(SocketStatus.OPEN)
        // Flushed in order once OPEN, before the first ping.
        while (!queue.isEmpty()) ws?.send(queue.removeFirst().toString())
        ping()
    }

    private fun dropped(code: Int, reason: String?) {
        ws = null
        stopPings()
        // Order matters: a protocol close wins over the reason checks.
        if (code == CLOSE_PROTOCOL) fatal = "protocol-mismatch"
        else if (reason == "cleartext-refused") fatal = "cleartext-refused"
        else if (code == CLOSE_POLICY || code == CLOSE_UNAUTHENTICATED ||
            reason == "session-expired" || reason == "http-401"
        ) {
            // the session can't be resumed: drop the token as well
            fatal = "session-expired"
            resumeToken = null
        }
        // close codes worth surfacing are kept as the notice
        if (code == CLOSE_POLICY || code == CLOSE_IDLE ||
            code == CLOSE_PROTOCOL || code == CLOSE_UNAUTHENTICATED
        ) notice = code
        // Fatal: no reconnect, and connectNow() refuses from now on.
        if (fatal.isNotEmpty()) {
            setStatus(SocketStatus.CLOSED)
            return
        }
        if (status == SocketStatus.CLOSED) return
        scheduleReconnect()
    }

    private fun received(text: String) {
        val m = parseFrame(text) ?: return
        // Internal handlers run before listeners, so listeners see the updated state.
        when (m.opt("t")) {
            "welcome" -> welcomed(m)
            "pong" -> pong(m)
            "error" -> serverError(m)
        }
        emit(m)
    }

    /**
     * Records a clock sample from a pong. The pong echoes the ping's `t0`
     * (our send ms) and carries the server's clock as `t1`: round trip =
     * now - t0; offset = t1 - (now + t0) / 2.
     */
    private fun pong(m: JSONObject) {
        val received = loop.now()
        lastPongAt = received
        val t0 = (m.opt("t0") as? Number)?.toDouble() ?: return
        val t1 = (m.opt("t1") as? Number)?.toDouble() ?: return
        // received < t0 would give a negative round trip.
        if (t0.isNaN() || t1.isNaN() || received.toDouble() < t0) return // stale or malformed

        val sample = TimeSample(
            (received.toDouble() - t0).toLong(),
            t1 - (received.toDouble() + t0) / 2,
            received,
        )
        // Newest sample first; the list holds at most 16.
        val next = ArrayList<TimeSample>(16).apply { add(sample); addAll(samples) }
        if (next.size > 16) next.subList(16, next.size).clear()
        samples = next
    }

    private fun serverError(m: JSONObject) {
        val code = m.opt("code")?.toString() ?: ""
        notice = code
        if (code == "protocol-mismatch") fatal = code
        // Only a Boolean true counts. The token is dropped so the redial after this close starts a
        // fresh session.
        if (code == "no-member" && m.opt("fatal") == true) {
            resumeToken = null
            ws?.close(1000, "no member")
        }
    }

    private fun emit(m: JSONObject) {
        // parseFrame only returns frames whose t is a String.
        val t = m.opt("t") as String
        ((listeners[t] ?: emptyList<(JSONObject) -> Unit>()) + (listeners["*"] ?: emptyList<(JSONObject) -> Unit>()))
            .forEach { try { it(m) } catch (_: Exception) { /* a failing listener doesn't stop the rest */ } }
    }

    private fun sendNow(frame: JSONObject) {
        val live = ws
        if (status == SocketStatus.OPEN && live != null) {
            live.send(frame.toString())
            return
        }
        // A queued ping would carry a stale t0.
        if (frame.opt("t") == "ping") return // keepalive is only ever immediate
        if (fatal.isNotEmpty()) return // nothing is queued once fatal
        queue.addLast(frame)
        // Oldest frames are dropped once more than 64 are queued.
        while (queue.size > QUEUE_MAX) queue.removeFirst()
    }

    private fun scheduleReconnect() {
        setStatus(SocketStatus.RECONNECTING)
        // attempt++ is post-increment, so the first retry uses attempt 0. If close() or wake()
        // changed the status meanwhile, the timer does nothing. IDLE is set without setStatus, so
        // no IDLE is published, and it lets connectNow's guard pass.
        later(backoffMs(attempt++)) { reconnectAction(this) }
    }

    private fun ping() {
        val live = ws
        if (status != SocketStatus.OPEN || live == null) return
        // lastPongAt is set at welcome, so the first timeout counts from then.
        if (loop.now() - lastPongAt > PONG_TIMEOUT_MS) {
            // No pong for too long: abort the link; its close reconnects.
            live.abort(4000, "pong timeout")
            return
        }
        // t0 is echoed back in the pong.
        live.send(JSONObject().apply { put("t", "ping"); put("t0", loop.now()) }.toString())
        // pingsSent is reset on welcome, so each connection's first five pings go 120 ms apart and
        // quickly fill the samples; after that they go every 15 s.
        pinger = later(if (++pingsSent < PING_BURST) PING_BURST_MS else PING_INTERVAL_MS) { pingAction(this) }
    }

    private fun stopPings() { cancel(pinger); pinger = null }

    private fun setStatus(next: SocketStatus) {
        if (status == next) return
        status = next
        statusListeners.forEach { try { it(next) } catch (_: Exception) {} }
    }

    private fun later(ms: Long, fn: () -> Unit): Cancel {
        val c = Ref.ObjectRef<Any?>()
        c.element = loop.after(ms) { app.ui.TaskLambda(c, fn, this, 15)() }
        timers.add(c.element as Cancel)
        return c.element as Cancel
    }

    /**
     * Schedule a task on the loop; returns its cancel handle. Unlike
     * {@link later} the handle is not tracked among the socket's timers.
     */
    fun after(ms: Long, fn: () -> Unit): Cancel = loop.after(ms, fn)

    private fun cancel(c: Cancel?) { c?.let { timers.remove(it) ; it.cancel() } }

    /** Reconnect delay: 500 ms doubling per attempt, capped at 10 s, the
     *  upper half of it randomised. */
    fun backoffMs(attempt: Int): Long {
        // Worked numbers: attempt 0 gives cap 500 and a delay of 250–500 ms; attempt 3 gives
        // 2000–4000 ms; from attempt 5 on, 2^5·500 = 16000 is capped to 10000, giving 5000–10000
        // ms. min(attempt, 10) keeps pow bounded.
        val cap = min(RECONNECT_MAX_MS.toDouble(), 2.0.pow(min(attempt, 10)) * RECONNECT_BASE_MS)
        val half = cap / 2
        return Math.round(random() * half + half)
    }
}
