package tv.dorvonor.core.room

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * The headless room session: join, welcome/roomState, clock follow, topology,
 * set-source (manual) and the managed release pin with its dispatch race guard, plus
 * the thin host intent. Socket-only.
 *
 * No player, platform or framework handles: every signal crosses as a sample or a
 * callback.
 */
class RoomSession(val socket: RoomSocket, roomId: String) {

    // Follower access and the state write in set() run under `synchronized(this)` so the
    // steer() reader and the socket dispatch don't tear each other. Observers
    // (watchers/sourceWatchers) fire outside the lock.
    @Volatile var state: SessionState = SessionState(roomId = roomId, selfId = socket.memberId)
        private set
    val follower = Follower()

    private val watchers = CopyOnWriteArrayList<(SessionState) -> Unit>()
    private val sourceWatchers = CopyOnWriteArrayList<(Room) -> Unit>()
    private val off = mutableListOf<() -> Unit>()
    private val pin = SourcePinWatcher()
    private val pinSeq = AtomicLong(0)
    private var pinTimer: Cancel? = null
    private var lastReady = 0L
    @Volatile private var claimOut = false
    private var name: String? = null

    val roomId: String get() = state.roomId
    val managed: Boolean get() = socket.protocol == 2
    fun watch(fn: (SessionState) -> Unit): () -> Unit { watchers.add(fn); return { removeStateListener(this, fn) } }
    fun onSource(fn: (Room) -> Unit): () -> Unit { sourceWatchers.add(fn); return { removeEventListener(this, fn) } }

    /** Connect (if needed) and join. Sends `join` immediately if the socket is already
     *  open, else connects and sends it on `welcome`; after a reconnect the welcome
     *  handler re-sends `join`. Listeners hook before connect(). */
    fun join(name: String? = null) {
        this.name = name
        val s = socket
        // Every welcome, including one after a reconnect, re-sends join with the stored name.
        off.add(s.on("welcome") { m -> onSocketMessage(this, s, m) })
        joinOn(s, "roomState") { onJoinedEvent(this, it) }
        joinOn(s, "presence") { onMembersEvent(this, it) }
        joinOn(s, "setSource") { onHostEvent(this, it) }
        joinOn(s, "clock") { onPlaybackEvent(this, it) }
        joinOn(s, "ready") { onStateEvent(this, it) }
        off.add(s.on("error") { m -> onErrorEvent(this, m) })
        off.add(s.onStatus { st -> onSocketStatus(this, s, st) })
        s.post { detach(s, this) }
    }

    fun leave() { socket.send(JSONObject().put("t", "leave").put("roomId", state.roomId)); close() }
    fun resetClaim() { claimOut = false }
    fun close() { off.forEach { it() }; off.clear() }

    private fun sendJoin() {
        val m = JSONObject().put("t", "join").put("roomId", state.roomId)
        name?.takeIf { it.isNotEmpty() }?.let { m.put("name", it) }
        socket.send(m)
    }

    private fun joinOn(s: RoomSocket, type: String, fn: (JSONObject) -> Unit) {
        off.add(s.on(type) { m -> if (forRoom(m)) fn(m) })
    }

    // Server frames carry roomId at the top level; tolerate roomState nesting it under room.
    private fun forRoom(m: JSONObject): Boolean {
        // A frame with no room id at either place is accepted for this room.
        val id = m.real("roomId") ?: (m.real("room") as? JSONObject)?.real("id") ?: return true
        return id == state.roomId
    }

    private fun clock(m: JSONObject) {
        val room = state.room ?: return
        val c = RoomWire.clock(m.real("clock")) ?: return
        // An absent epoch is passed as -1, and the room is only rewritten when the follower
        // reports that the clock changed.
        val changed = synchronized(this) { follower.offer(c, room.sourceEpoch ?: -1L) }
        if (changed) set(state.copy(room = room.copy(clock = c)))
    }

    private fun memberReady(m: JSONObject) {
        val room = state.room ?: return
        // This local shadows the state property, which is why the room is written back through
        // this.state.
        val state = m.real("state") as? String ?: "idle"
        val pos = (m.real("positionSec") as? Number)?.toDouble()
        val drift = (m.real("driftSec") as? Number)?.toDouble()
        val id = m.real("memberId") as? String ?: return
        val members = room.members.map { mm ->
            if (mm.id != id) mm
            else mm.copy(state = state, positionSec = pos ?: mm.positionSec, driftSec = drift ?: mm.driftSec)
        }
        set(this.state.copy(room = room.copy(members = members)))
    }

    private fun newSource(m: JSONObject) {
        val room = state.room ?: return
        val next = RoomWire.source(m.real("source")) ?: return
        // The new source has no clock yet, so the follower is reset and the room's clock is
        // cleared.
        synchronized(this) { follower.reset() }
        val changed = room.copy(clock = null, source = next)
        set(state.copy(room = changed))
        sourceChanged(changed)
    }

    private fun presence(m: JSONObject) {
        val member = RoomWire.member(m.real("member")) ?: return
        val room = state.room ?: return
        var members = when {
            m.real("event") == "leave" -> room.members.filter { it.id != member.id }
            room.members.any { it.id == member.id } -> room.members.map { if (it.id == member.id) member else it }
            else -> listOf(member) + room.members
        }
        // A non-leave presence flagged as host moves hostId to that member; a leave keeps the
        // current host.
        val hostId = if (member.isHost && m.real("event") != "leave") member.id else room.hostId
        // The flags are normalised so only the hostId member is marked host.
        members = members.map { it.copy(isHost = it.id == hostId) }
        set(state.copy(room = room.copy(hostId = hostId, members = members)))
    }

    private fun roomState(m: JSONObject) {
        val room = RoomWire.room(m.real("room")) ?: return
        val prev = state.room
        // True when the new room carries the same sourceEpoch as the previous one, including when
        // both are null or no room was held yet.
        val epochChanged = prev?.sourceEpoch == room.sourceEpoch
        synchronized(this) {
            // The follower is reset only when the epoch moved, so a line from the old source never
            // steers the new one.
            if (!epochChanged) follower.reset()
            room.clock?.let { follower.offer(it, room.sourceEpoch ?: -1L) }
        }
        set(state.copy(room = room))
        // Source watchers fire on the first roomState and on every epoch move, but not on a
        // same-epoch refresh.
        if (!epochChanged || prev == null) sourceChanged(room)
        pin.answer(room)
    }

    private fun set(next: SessionState) {
        val room = next.room
        // isHost is recomputed on every write, so it is false while selfId is empty or no room is
        // held.
        val resolved = next.copy(isHost = room != null && next.selfId.isNotEmpty() && room.hostId == next.selfId)
        // Only the write is locked; watchers run outside the lock, and a throwing watcher is
        // swallowed so the rest still fire.
        synchronized(this) { state = resolved }
        watchers.forEach {
            try {
                it(resolved)
            } catch (e: Exception) {
            }
        }
    }

    private fun sourceChanged(room: Room) {
        sourceWatchers.forEach {
            try {
                it(room)
            } catch (e: Exception) {
            }
        }
    }

    /** The steering brain for the latest clock; null until one arrives. */
    fun steer(media: MediaSample, nowMs: Long): Steer? = synchronized(this) {
        // Returns null until a clock has been applied.
        if (follower.applied != null) follower.steer(media, socket.serverNow(), nowMs) else null
    }

    /** The host may start: no clock applied yet and the room has a source epoch. */
    @Synchronized
    fun canStart(): Boolean = state.isHost && follower.applied == null && state.room?.sourceEpoch != null

    /** Host intent — publish a Clock, never seek. A follower claims first. */
    fun intent(playing: Boolean, positionSec: Double): Boolean {
        val room = state.room ?: return false
        val epoch = room.sourceEpoch ?: return false
        // The clock is sent right after the claim without waiting for it to be granted.
        if (!state.isHost) claimHost()
        val clock = synchronized(this) {
            follower.publish(positionSec, playing, socket.serverNow(), epoch)
        }
        socket.send(JSONObject().put("t", "clock").put("roomId", state.roomId).put("clock", RoomWire.clockJson(clock)))
        return true
    }

    /** The user seeked locally; handed to the follower. */
    @Synchronized
    fun seeked(nowMs: Long) { follower.seeked(nowMs) }

    @Synchronized
    fun lineSec(): Double? = follower.target(socket.serverNow())

    @Synchronized
    fun linePlaying(): Boolean? = follower.applied?.let { it.rate != 0.0 } // paused carries rate 0

    @Synchronized
    fun hasLine(): Boolean = follower.applied != null

    fun claimHost() {
        // Only one claim goes out until resetClaim() clears the flag.
        if (claimOut) return
        claimOut = true
        socket.send(JSONObject().put("t", "claimHost").put("roomId", state.roomId))
    }

    fun ready(memberState: String, positionSec: Double, bufferedAheadSec: Double, force: Boolean = false) {
        val now = socket.now()
        // Sends are throttled to one per second unless forced, and lastReady only moves on a send.
        // Calls at 1000, 1500 and 2000 ms send at 1000 and 2000.
        if (!force && now - lastReady < 1000L) return
        lastReady = now
        val obj = JSONObject().put("t", "ready").put("roomId", state.roomId).put("state", memberState)
            .put("positionSec", positionSec).put("bufferedAheadSec", bufferedAheadSec)
        // Drift is rounded to milliseconds: 0.12345 s is sent as 0.123.
        synchronized(this) { follower.driftSec }?.let { obj.put("driftSec", Math.round(it * 1000) / 1000.0) }
        socket.send(obj)
    }

    /** Unmanaged host input — a direct URL the whole room plays. */
    fun setSource(offer: SourceOffer) {
        if (managed) throw IllegalStateException(
            "managed rooms take a release selection: setManagedSource")
        if (!state.isHost) claimHost()
        val candidate = JSONObject().put("id", offer.candidateId).put("url", offer.candidateUrl)
        offer.quality?.let { candidate.put("quality", it) }
        socket.send(JSONObject().put("t", "setSource").put("roomId", state.roomId).put("source", JSONObject()
            .put("content", RoomWire.contentJson(offer.content)).put("candidate", candidate)
            .put("durationSec", 0).put("epoch", 0)))
    }

    /** Managed host intent: pick a release; expectedEpoch guards against a concurrent change. */
    fun setManagedSource(selectionId: String) {
        if (!state.isHost) claimHost()
        socket.send(JSONObject().put("t", "setManagedSource").put("roomId", state.roomId)
            .put("selectionId", selectionId).put("expectedEpoch", state.room?.sharedRelease?.epoch ?: 0L))
    }

    /** Managed pick with a pin: [onAnswer] gets the pin watcher's answer for [target] at
     * [expectedEpoch], or its timeout after 10 s. A newer call makes an older answer or
     * timeout inert. */
    fun setManagedSource(selectionId: String, expectedEpoch: Long, target: SourceContent,
        onAnswer: (SourcePinWatcher.Answer) -> Unit) {
        socket.post {
            val seq = pinSeq.incrementAndGet()
            pinTimer?.cancel()
            pin.arm(expectedEpoch, target) { answer ->
                if (pinSeq.get() != seq) return@arm
                pinTimer?.cancel(); pinTimer = null
                onAnswer(answer)
            }
            if (!state.isHost) claimHost()
            socket.send(JSONObject().put("t", "setManagedSource").put("roomId", state.roomId)
                .put("selectionId", selectionId).put("expectedEpoch", expectedEpoch))
            // The timeout is checked against the seq in the same way, so a superseded timer never
            // reports a timeout.
            pinTimer = socket.after(10_000L) { if (pinSeq.get() == seq) pin.timeout() }
        }
    }

    // The bodies of the listener lambdas of watch(), onSource() and join(), called by them and by
    // the Java lambda groups RoomSessionAction, RoomSessionJsonAction and RoomSessionSocketAction.
    @Suppress("UNCHECKED_CAST")
    companion object {
        // join's posted step, also the animation group's kind 7 (under the name detach).
        @JvmStatic fun detach(s: RoomSocket, session: RoomSession): Any = session.run {
            // If the socket is already open, join goes out now; otherwise the welcome handler
            // sends it.
            if (s.status == SocketStatus.OPEN) {
                set(state.copy(selfId = s.memberId))
                sendJoin()
            } else {
                s.connect()
            }
        }

        @JvmStatic fun removeStateListener(s: RoomSession, fn: Any): Any = s.watchers.remove(fn as (SessionState) -> Unit)
        @JvmStatic fun removeEventListener(s: RoomSession, fn: Any): Any = s.sourceWatchers.remove(fn as (Room) -> Unit)
        @JvmStatic fun onJoinedEvent(s: RoomSession, m: JSONObject): Any = s.roomState(m)
        @JvmStatic fun onStateEvent(s: RoomSession, m: JSONObject): Any = s.memberReady(m)
        @JvmStatic fun onMembersEvent(s: RoomSession, m: JSONObject): Any = s.presence(m)
        @JvmStatic fun onPlaybackEvent(s: RoomSession, m: JSONObject): Any = s.clock(m)
        @JvmStatic fun onHostEvent(s: RoomSession, m: JSONObject): Any = s.newSource(m)
        @JvmStatic fun onErrorEvent(s: RoomSession, m: JSONObject): Any =
            s.set(s.state.copy(notice = m.opt("code")?.toString() ?: "", ended = s.state.ended || m.opt("ended") == true))
        @JvmStatic fun onSocketStatus(s: RoomSession, socket: RoomSocket, st: SocketStatus): Any =
            if (st == SocketStatus.CLOSED || st == SocketStatus.RECONNECTING)
                s.set(s.state.copy(notice = socket.notice ?: socket.fatal.ifEmpty { null })) else Unit
        @JvmStatic fun onSocketMessage(s: RoomSession, socket: RoomSocket, m: JSONObject): Any {
            s.set(s.state.copy(selfId = socket.memberId, notice = null)); return s.sendJoin()
        }
    }
}
