/*
 * Runs the media side of one room: it turns the session roster and incoming "signal" frames into
 * one PeerSession per other member, and republishes a CallSnapshot after each change. Public
 * commands only post work onto the socket's delivery context. There, joinNow and leaveNow move the
 * phase between IDLE, JOINING and IN, and reconcile creates, drops or rebuilds sessions. Timers
 * started on join rerun reconcile and poll audio levels while the phase is IN. Peer ids that a
 * member has moved away from go into a short retired queue, so signals from them cannot revive a
 * session. State changes end in emit, which recomputes the snapshot and notifies watchers only
 * when it differs.
 */
package tv.dorvonor.core.call

import app.ui.DispatchLambda
import org.json.JSONObject
import tv.dorvonor.core.room.Cancel
import tv.dorvonor.core.room.Member
import tv.dorvonor.core.room.RoomSession
import tv.dorvonor.core.room.RoomSocket
import tv.dorvonor.core.room.SocketStatus
import tv.dorvonor.core.room.real
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Media lifecycle for one room session. Decides who connects to whom (the session roster is the
 * source of truth), how a failed session is replaced (bounded by retired peer ids and a minimum
 * rebuild interval), and which media is attached.
 *
 * All call state is mutated on the socket delivery context.
 */
class CallEngine(
    private val session: RoomSession,
    private val platform: CallPlatform,
    private val cfg: CallConfig = CallConfig(),
) {
    private val socket: RoomSocket = session.socket

    /** The current screen-model snapshot. Reference-stable until something changes. */
    @Volatile
    var snapshot: CallSnapshot = CallSnapshot()
        private set
    /**
     * A copy-on-write list, so watch and unsubscribe can run on any thread while emit iterates
     * over it.
     */
    private val watchers = CopyOnWriteArrayList<(CallSnapshot) -> Unit>()

    // ---- State table. Every holder is MUTATED ONLY on socket delivery context ----
    private val sessions = LinkedHashMap<String, PeerSession>()
    /**
     * Member id to (time received, sender peer id) of that member's last announce; inCall counts
     * it as live for announceTtlMs.
     */
    private val announces = HashMap<String, Pair<Long, String>>()
    /**
     * Per member, the most recent remote peer ids that were replaced, capped at RETIRED_KEEP with
     * the oldest dropped first.
     */
    private val retired = HashMap<String, ArrayDeque<String>>()
    /**
     * When a session for the member was last created; both reconcile rebuilds and onBroken drops
     * are throttled against it.
     */
    private val lastRebuild = HashMap<String, Long>()
    /**
     * When an announce was last sent to each member, used to space out non-forced announces.
     */
    private val lastAnnounce = HashMap<String, Long>()
    /**
     * Hysteresis state keyed by member id, plus the SELF key for the local mic.
     */
    private val speaking = HashMap<String, Speaking>()
    /**
     * Volatile because bind reads it from the caller's thread without posting.
     */
    @Volatile
    private var stack: CallStack? = null
    private var phase = CallPhase.IDLE
    /**
     * micOpen means the platform mic actually started; wantMic is the user's unmuted choice.
     */
    private var micOpen = false
    private var wantMic = false
    private var wantCam = false
    /**
     * camOn is whether the camera is really running; wantCam is only the request.
     */
    private var camOn = false
    /**
     * False while the projected call size is above videoMeshLimit.
     */
    private var videoAllowed = true
    private var speaker = true
    /**
     * In tv mode the camera is never started and remote video is not shown.
     */
    private var tv = false
    private var notice: CallNotice? = null
    /**
     * The intent saved when backgrounding forced a leave, replayed on return to the foreground.
     */
    private var resume: Wish? = null
    private var hidden = false
    /**
     * timer drives reconcile ticks, meter drives level polls and hide is the background debounce;
     * each is null when not scheduled.
     */
    private var timer: Cancel? = null
    private var meter: Cancel? = null
    private var hide: Cancel? = null
    private var lastSweep = 0L
    private var roomPrint = ""
    /**
     * Guards reconcile against being entered again while it is running.
     */
    private var reconciling = false
    private var closed = false
    /**
     * Detach actions for every listener registered in init, run by close.
     */
    private val off = ArrayList<() -> Unit>()

    /**
     * Example: micOpen true and wantMic false means the user is muted, so the mic is reported as
     * off.
     */
    private val micLive: Boolean get() = micOpen && wantMic

    init {
        // A frame carrying another roomId is ignored; a frame without a roomId is accepted.
        off.add(socket.on("signal") { frame ->
            if (real(frame, "roomId") != null && real(frame, "roomId") != session.roomId) return@on
            val from = real(frame, "from") as? String ?: return@on
            handleSignal(from, real(frame, "data"))
        })
        // Hop to the delivery context; reconcile only when the room fingerprint changes.
        off.add(session.watch {
            socket.post {
                val print = fingerprint()
                if (print != roomPrint) {
                    roomPrint = print
                    // Reconcile runs before emit so the snapshot already reflects any sessions
                    // created or dropped.
                    reconcile()
                    emit()
                }
            }
        })
        // A closed socket triggers a reconcile on the delivery context.
        off.add(socket.onStatus { st ->
            if (st == SocketStatus.CLOSED) socket.post { reconcile(); emit() }
        })
        // The initial emit also runs on the delivery context, so the snapshot is built from state
        // owned there.
        socket.post { emit() }
    }

    // ---- Commands: each hops to the socket delivery context; nothing returns a value ----

    fun join(tv: Boolean, mic: Boolean, cam: Boolean,
             micDenied: Boolean = false, camDenied: Boolean = false) {
        // tv mode forces both cam and camDenied to false, so join(tv = true, cam = true) asks for
        // no camera.
        socket.post { joinNow(Wish(tv, mic, cam && !tv, micDenied, camDenied && !tv)) }
    }

    fun leave() {
        // Clearing resume keeps a later foreground from rejoining.
        socket.post { resume = null; leaveNow() }
    }

    fun setMic(on: Boolean) {
        socket.post {
            // Ignored unless the phase is IN and the mic started; muting only toggles the track,
            // and the mic stays open.
            if (phase != CallPhase.IN || !micOpen) return@post
            wantMic = on
            stack?.media?.setMicEnabled(on)
            publishFlags()
            emit()
        }
    }

    fun setCam(on: Boolean) {
        socket.post {
            // Ignored in tv mode; applyVideo decides whether the camera actually changes, given
            // videoAllowed.
            if (phase != CallPhase.IN || tv) return@post
            wantCam = on
            applyVideo()
            publishFlags()
            emit()
        }
    }

    fun setSpeaker(on: Boolean) {
        socket.post {
            speaker = on
            // Applied at once if a stack exists; otherwise joinNow routes with this value when it
            // opens one.
            stack?.let { routeAudio(it) }
            emit()
        }
    }

    /** Background/foreground: a short debounce, then leave (if in a call) and remember the intent. */
    fun background(inBackground: Boolean) {
        socket.post {
            // Cancelling first means a background and foreground within BACKGROUND_GRACE_MS leaves
            // the call untouched.
            hide?.cancel()
            hide = null
            if (inBackground) {
                hide = socket.after(BACKGROUND_GRACE_MS) {
                    hide = null
                    hidden = true
                    if (phase != CallPhase.IDLE) {
                        // mic stores micOpen rather than wantMic, and muted marks an open but
                        // muted mic, so a rejoin reopens the mic and then disables it; denial
                        // notices carry over.
                        resume = Wish(tv, micOpen, wantCam,
                            notice == CallNotice.MIC_DENIED, notice == CallNotice.CAMERA_DENIED,
                            muted = micOpen && !wantMic)
                        leaveNow()
                    }
                }
            } else {
                hidden = false
                val next = resume
                resume = null
                // Rejoins only if still idle, the room exists and it has not ended.
                if (next != null && phase == CallPhase.IDLE && session.state.room != null
                    && !session.state.ended) joinNow(next)
            }
        }
    }

    /** Terminal: leaves the call and detaches every listener. */
    fun close() {
        socket.post {
            resume = null
            // Leaving comes before closed is set and listeners are detached, so bye and presence
            // messages still go out.
            leaveNow()
            closed = true
            hide?.cancel()
            for (action in off) action.invoke()
            off.clear()
        }
    }

    /**
     * The new watcher is called once with the current snapshot on the caller's thread; the
     * returned function unregisters it.
     */
    fun watch(fn: (CallSnapshot) -> Unit): () -> Unit {
        watchers.add(fn)
        fn.invoke(snapshot)
        return { watchers.remove(fn) }
    }

    /** Attach a visible element to a media handle of the current stack. */
    fun bind(sink: Any, handle: MediaHandle?) {
        // Does nothing when there is no stack, that is, outside a call.
        stack?.bind(sink, handle)
    }

    // ---- Join / leave ----

    private fun joinNow(want: Wish) {
        // Requests are ignored unless the engine is open, idle, has a room, and the room has not
        // ended.
        if (closed || phase != CallPhase.IDLE) return
        if (session.state.room == null) return
        if (session.state.ended) return
        phase = CallPhase.JOINING
        tv = want.tv
        // JOINING is published before the platform opens, so watchers see the attempt.
        emit()
        // Video permission is decided before any camera starts.
        videoAllowed = projectedSize() <= cfg.videoMeshLimit
        val opened = try {
            platform.open(want.tv, cfg, socket::post)
        } catch (causeLess: Throwable) { null }
        if (opened == null) {
            phase = CallPhase.IDLE
            emit()
            return
        }
        stack = opened
        // The mic counts as open only if it was requested and startMic returned true.
        micOpen = want.mic && opened.media.startMic()
        wantMic = micOpen && !want.muted
        // Resuming a muted call opens the mic but leaves its track disabled.
        if (micOpen && want.muted) opened.media.setMicEnabled(false)
        wantCam = want.cam
        // The first match wins: mic denied outranks a missing mic, which outranks camera denied.
        notice = when {
            want.micDenied -> CallNotice.MIC_DENIED
            want.mic && !micOpen -> CallNotice.NO_MIC
            want.camDenied -> CallNotice.CAMERA_DENIED
            else -> null
        }
        applyVideo()
        routeAudio(opened)
        phase = CallPhase.IN
        publishFlags()
        startTimers()
        // reconcile builds sessions for members already in the call, then a forced announce
        // reaches every member that has a peer id.
        reconcile()
        announceAll(force = true)
        emit()
    }

    private fun leaveNow() {
        // Does nothing when already idle.
        if (phase == CallPhase.IDLE) return
        phase = CallPhase.IDLE
        timer?.cancel()
        timer = null
        meter?.cancel()
        meter = null
        // Say bye on every link still held.
        for ((id, ps) in sessions.entries.toList()) {
            send(id, ps.remotePeer, ps.localPeer, CallWire.bye())
        }
        closeAll()
        stack?.release()
        stack = null
        micOpen = false
        wantMic = false
        wantCam = false
        camOn = false
        notice = null
        // Cleared so stale announces no longer count other members as in the call.
        announces.clear()
        lastAnnounce.clear()
        speaking.clear()
        presence(cam = false, mic = false)
        emit()
    }

    private fun closeAll() {
        for (id in sessions.keys.toList()) dropSession(id)
    }

    // ---- Reconcile ----

    private fun reconcile() {
        // Reconcile runs on the delivery context from ticks, watches, socket status and joins; the
        // flag stops a nested run.
        if (closed || reconciling) return
        reconciling = true
        try {
            reconcileOnce()
        } finally {
            reconciling = false
        }
    }

    private fun reconcileOnce() {
        val room = session.state.room
        // An ended room or a fatal socket error while joined forces a leave and drops any pending
        // resume.
        if (phase != CallPhase.IDLE && (session.state.ended || socket.fatal.isNotEmpty())) {
            resume = null
            leaveNow()
            return
        }
        if (phase != CallPhase.IN || room == null || session.state.selfId.isEmpty()) {
            // Sessions left over outside the IN phase are closed; inside it, a missing room or
            // self id leaves them alone.
            if (sessions.isNotEmpty() && phase != CallPhase.IN) closeAll()
            return
        }
        val now = socket.now()
        val selfPeer = selfPeer()
        val members = LinkedHashMap<String, Member>()
        for (member in room.members) members[member.id] = member

        // Drop entries whose member left or is no longer in the call.
        for ((id, ps) in sessions.entries.toList()) {
            val member = members[id]
            if (member == null) {
                dropSession(id)
                // The announce is forgotten only when the member left the room; a member who
                // merely left the call keeps it.
                announces.remove(id)
            } else if (!inCall(member, ps)) {
                dropSession(id)
            }
        }
        // Create missing sessions and rebuild mismatched ones, throttled.
        if (selfPeer != null) {
            for (member in room.members) {
                if (member.id == session.state.selfId) continue
                val wishPeer = member.peerId ?: continue   // no peer id yet
                if (!inCall(member, sessions[member.id])) continue
                // A member whose current peer id is retired gets no session until its peer id
                // changes.
                if (retired[member.id]?.contains(wishPeer) == true) continue
                val existing = sessions[member.id]
                if (existing == null) {
                    createSession(member.id, selfPeer, wishPeer)
                } else if (existing.localPeer != selfPeer || existing.remotePeer != wishPeer) {
                    val last = lastRebuild[member.id] ?: 0L
                    if (now - last >= cfg.rebuildMinIntervalMs) {
                        // Only a remote peer change retires the old id; a change of our own peer
                        // id does not.
                        if (existing.remotePeer != wishPeer) retire(member.id, existing.remotePeer)
                        dropSession(member.id)
                        createSession(member.id, selfPeer, wishPeer)
                    }
                }
            }
        }
        for (ps in sessions.values.toList()) ps.maintain()
        applyVideoPolicy()
        pushTracks()
        // Full re-announce once per sweep interval.
        announceAll(force = now - lastSweep > cfg.announceSweepMs)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createSession(id: String, localPeer: String, remotePeer: String): PeerSession {
        // Stamped for both first creation and rebuilds, so onBroken and reconcile share one
        // throttle.
        lastRebuild[id] = socket.now()
        // The stack current at creation is captured for this session's rtc factory.
        val current = stack!!
        val session = PeerSession(id, localPeer, remotePeer, cfg = cfg,
            videoOff = tv, now = { socket.now() },
            send = DispatchLambda(this, id, remotePeer, localPeer, 6) as (JSONObject) -> Unit,
            onchange = { emit() },
            onbroken = { onBroken(id, remotePeer) },
            rtc = { events -> current.peer(cfg, events) })
        sessions[id] = session
        val media = stack?.media
        // A new session gets the audio track, the video track only if the camera is on, and the
        // current call size.
        session.setTracks(media?.audio, if (camOn) media?.video else null, projectedSize())
        return session
    }

    private fun dropSession(id: String) {
        // Dropping an unknown id does nothing.
        val ps = sessions.remove(id) ?: return
        speaking.remove(id)
        ps.close()
    }

    private fun retire(id: String, peer: String) {
        val q = retired.getOrPut(id) { ArrayDeque() }
        q.addLast(peer)
        // With RETIRED_KEEP 4, a fifth retired peer pushes out the oldest.
        while (q.size > RETIRED_KEEP) q.removeFirst()
    }

    // ---- Announce ----

    private fun announceAll(force: Boolean) {
        // Does nothing unless IN, with a room and our own peer id.
        if (phase != CallPhase.IN) return
        val room = session.state.room ?: return
        val self = selfPeer() ?: return
        val now = socket.now()
        if (force) {
            lastSweep = now
            presence(cam = camOn, mic = micLive)
        }
        // The third flag says whether video is actually sent, which needs both camOn and
        // videoAllowed.
        val body = CallWire.announce(micLive, camOn, camOn && videoAllowed, hidden)
        for (member in room.members) {
            if (member.id == session.state.selfId) continue
            if (member.peerId == null) continue
            val connected = sessions[member.id]?.phase == SessionPhase.CONNECTED
            // A non-forced pass skips connected members and anyone announced to within
            // announceIntervalMs; for example, with an interval of 3000, a last send at 10000 and
            // now at 12500, it skips.
            if (!force && connected) continue
            val last = lastAnnounce[member.id] ?: 0L
            if (!force && now - last <= cfg.announceIntervalMs) continue
            lastAnnounce[member.id] = now
            // The envelope has no target peer, so the announce reaches the member whatever its
            // peer id.
            sendSignal(member.id, CallWire.envelope(self, null, body))
        }
    }

    /** Signals from unknown members or mismatched peers are dropped; a `bye` must come from the
     *  peer it would end. */
    private fun handleSignal(fromId: String, data: Any?) {
        if (closed) return
        val body = CallWire.parse(data) ?: return
        val room = session.state.room ?: return
        val self = selfPeer()
        val to = real(body, "to") as? String
        // Signals aimed at a different local peer are dropped; untargeted ones pass.
        if (to != null && self != null && to != self) return
        val peerId = real(body, "from") as String
        retired[fromId]?.let { if (peerId in it) return } // a parted peer cannot re-key
        val member = room.members.firstOrNull { it.id == fromId } ?: return
        // When the roster lists a peer id for the sender, the signal's peer id must match it.
        if (member.peerId != null && member.peerId != peerId) return
        val inner = real(body, "body") as JSONObject
        // An announce records its time and peer, then falls through to normal session handling.
        when (real(inner, "k")) {
            "announce" -> announces[fromId] = Pair(socket.now(), peerId)
            "bye" -> {
                // A bye is checked against the session's remote peer, or the roster's peer id when
                // there is no session.
                val current = sessions[fromId]?.remotePeer ?: member.peerId
                if (current != null && current != peerId) return
                announces.remove(fromId)
                dropSession(fromId)
                emit()
                return
            }
        }
        // Outside a call only the announce bookkeeping happens; emit still runs because announces
        // feed inCall.
        if (phase != CallPhase.IN) { emit(); return }
        var ps = sessions[fromId]
        // A new peer id from the same member retires the old one and replaces its session.
        if (ps != null && ps.remotePeer != peerId) {
            retire(fromId, ps.remotePeer)
            dropSession(fromId)
            ps = null
        }
        if (ps == null) {
            // No session can be created until our own peer id is known.
            val selfPeerId = self ?: return
            ps = createSession(fromId, selfPeerId, peerId)
        }
        ps.handle(inner)
        emit()
    }

    // ---- Aggregates ----

    private fun applyVideoPolicy() {
        // The same threshold as joinNow; with videoMeshLimit 4, a projected size of 5 turns video
        // off.
        val allowed = projectedSize() <= cfg.videoMeshLimit
        if (allowed == videoAllowed) return
        videoAllowed = allowed
        applyVideo()
        publishFlags()
    }

    private fun applyVideo() {
        val media = stack?.media ?: return
        val want = wantCam && videoAllowed && !tv
        if (want && !camOn) {
            camOn = media.startCamera()
            // If the camera fails to start, the request is withdrawn and NO_CAMERA is shown unless
            // another notice is already set.
            if (!camOn) {
                wantCam = false
                if (notice == null) notice = CallNotice.NO_CAMERA
            }
            pushTracks()
        } else if (!want && camOn) {
            camOn = false
            // Sessions stop receiving the video track before the camera is stopped.
            pushTracks()
            media.stopCamera()
        }
    }

    private fun pushTracks() {
        val media = stack?.media ?: return
        val size = projectedSize()
        for (ps in sessions.values) {
            ps.setTracks(media.audio, if (camOn) media.video else null, size)
        }
    }

    /** Call size including self: every other member currently in the call. */
    private fun projectedSize(): Int {
        // Without a room, the size is 1, meaning self only.
        val room = session.state.room ?: return 1
        var n = 1
        for (member in room.members) {
            if (member.id == session.state.selfId) continue
            // Example: self plus three others who each have their mic on gives 4.
            if (inCall(member, sessions[member.id])) n++
        }
        return n
    }

    private fun publishFlags() {
        if (phase == CallPhase.IDLE) return
        presence(cam = camOn, mic = micLive)
        for ((id, ps) in sessions) {
            // Flags go to each session's remote peer, sent from that session's local peer.
            send(id, ps.remotePeer, ps.localPeer,
                CallWire.flags(micLive, camOn, camOn && videoAllowed, hidden))
        }
    }

    // ---- Sending ----

    private fun presence(cam: Boolean, mic: Boolean) {
        socket.send(JSONObject().put("t", "presence").put("roomId", session.roomId).put("cam", cam).put("mic", mic))
    }

    private fun sendSignal(to: String, data: JSONObject) {
        socket.send(JSONObject().put("t", "signal").put("roomId", session.roomId).put("to", to).put("data", data))
    }

    private fun send(id: String, channelPeer: String?, localPeer: String, inner: JSONObject) {
        sendSignal(id, CallWire.envelope(localPeer, channelPeer, inner))
    }

    private fun selfPeer(): String? {
        val room = session.state.room ?: return null
        // Our own peer id comes from the roster and is null until one is assigned.
        return room.members.firstOrNull { it.id == session.state.selfId }?.peerId
    }

    // ---- Watch-derived facts ----

    /** A string summary of the room state; the watch reconciles only when it changes. */
    private fun fingerprint(): String {
        val state = session.state
        val room = state.room ?: return "none|${state.selfId}|${state.ended}"
        val out = StringBuilder("${room.id}|${state.selfId}|${room.hostId}|${state.ended}")
        for (member in room.members) {
            // Each member adds its id, its peer id or "-", cam and mic bits, and its name, so a
            // change to any of them triggers a reconcile.
            out.append(';').append(member.id).append(':').append(member.peerId ?: "-").append(':')
                .append(if (member.cam) 1 else 0).append(if (member.mic) 1 else 0).append(':')
                .append(member.name)
        }
        return out.toString()
    }

    private fun onBroken(id: String, peer: String) {
        // Acts only if the broken session still targets the same peer, and not within
        // rebuildMinIntervalMs of the last build; a later reconcile may then recreate the session.
        val ps = sessions[id] ?: return
        if (ps.remotePeer != peer) return
        val now = socket.now()
        val last = lastRebuild[id] ?: 0L
        if (now - last < cfg.rebuildMinIntervalMs) return
        dropSession(id)
        emit()
    }

    private fun statusOf(member: Member, ps: PeerSession?): TileStatus = when (ps?.phase) {
        SessionPhase.CONNECTED -> TileStatus.CONNECTED
        SessionPhase.INTERRUPTED -> TileStatus.INTERRUPTED
        SessionPhase.FAILED -> TileStatus.FAILED
        // With no session, or one closed or connecting, a member without a peer id shows as
        // OFFLINE.
        SessionPhase.CLOSED, SessionPhase.CONNECTING, null ->
            if (member.peerId == null) TileStatus.OFFLINE else TileStatus.CONNECTING
    }

    private fun inCall(member: Member, ps: PeerSession?): Boolean {
        // In the call if the roster shows cam or mic, the session is connected, or an announce is
        // still fresh.
        if (member.cam || member.mic) return true
        if (ps != null && ps.phase == SessionPhase.CONNECTED) return true
        val link = announces[member.id] ?: return false
        // Example: with announceTtlMs 15000, an announce at 100000 and now at 110000, the member
        // counts as in the call.
        return socket.now() - link.first < cfg.announceTtlMs    // a recent announce counts
    }

    private fun startTimers() {
        if (timer == null) timer = tick()
        if (meter == null) meter = levels()
    }

    private fun routeAudio(stack: CallStack) {
        (stack as? AudioRoute)?.route(speaker)
    }

    /**
     * Reschedules itself only while IN; leaveNow cancels the pending tick.
     */
    private fun tick(): Cancel = socket.after(cfg.reconcileIntervalMs) {
        if (phase == CallPhase.IN) {
            reconcile()
            emit()
            timer = tick()
        }
    }

    /** Level poll with hysteresis (no flapping) and a hang time (no flicker on brief pauses). */
    private fun levels(): Cancel = socket.after(cfg.levelIntervalMs) {
        if (phase != CallPhase.IN) {
            meter = null
        } else {
            // A muted self reads as level 0, so SELF falls back to not speaking after the hang
            // time.
            stack?.media?.let { if (level(SELF, if (micLive) it.level() else 0.0)) emit() }
            for ((id, ps) in sessions) {
                // Remote levels arrive through a callback and are posted back to the delivery
                // context before being applied.
                ps.remoteLevel { db ->
                    @Suppress("UNCHECKED_CAST") socket.post(app.dorvonor.actions.MultiAction(this, id, ps, db, 4) as () -> Unit)
                }
            }
            meter = levels()
        }
    }

    private fun level(id: String, db: Double?): Boolean {
        val s = speaking.getOrPut(id) { Speaking() }
        val before = s.on
        val now = socket.now()
        val value = db ?: 0.0
        // Example with speakingOn -40, speakingOff -50 and speakingHangMs 500: -35 turns speaking
        // on; -55 turns it off only once 500 ms have passed since the last loud reading.
        if (value >= cfg.speakingOn) {
            s.on = true
            s.quietSince = now
        } else if (s.on && value < cfg.speakingOff && now - s.quietSince > cfg.speakingHangMs) {
            s.on = false
        }
        // True only when the speaking state flipped, which tells the caller to emit.
        return before != s.on
    }

    private fun emit() {
        val next = compute()
        // Watchers are not notified when the new snapshot equals the current one.
        if (next == snapshot) return
        snapshot = next
        for (fn in watchers) {
            // A throwing watcher is ignored so the others still get the snapshot.
            try { fn.invoke(next) } catch (ignored: Exception) {}
        }
    }

    private fun compute(): CallSnapshot {
        val room = session.state.room
        val tiles = ArrayList<CallTile>()
        var others = 0
        if (room != null) {
            val self = room.members.firstOrNull { it.id == session.state.selfId }
            // The self tile appears only while joining or in a call.
            if (self != null && phase != CallPhase.IDLE) {
                tiles.add(CallTile(
                    memberId = self.id, name = self.name, color = self.color,
                    isSelf = true, status = TileStatus.SELF,
                    mic = micLive, cam = camOn, away = hidden,
                    speaking = micLive && speaking[SELF]?.on == true,
                    video = if (camOn) stack?.media?.video else null,
                    revision = if (camOn) 1 else 0))
            }
            for (member in room.members) {
                if (member.id == session.state.selfId) continue
                val ps = sessions[member.id]
                if (!inCall(member, ps)) continue
                others++
                if (phase == CallPhase.IDLE) continue
                // Once the session knows the remote flags, they override the roster's cam and mic.
                val remote = ps?.takeIf { it.flagsKnown }?.remote
                tiles.add(CallTile(
                    memberId = member.id, name = member.name, color = member.color,
                    isSelf = false, status = statusOf(member, ps),
                    mic = remote?.mic ?: member.mic, cam = remote?.cam ?: member.cam,
                    away = remote?.away ?: false,
                    speaking = speaking[member.id]?.on == true,
                    video = if (ps != null && ps.hasVideo && !tv) ps.remoteVideo else null,
                    revision = ps?.revision ?: 0))
            }
        }
        // Self is counted only when not idle.
        val shown = if (phase != CallPhase.IDLE) 1 + others else others
        // DEGRADED replaces any other notice while in a non-tv call with video disallowed.
        val shownNotice = if (!videoAllowed && phase == CallPhase.IN && !tv) CallNotice.DEGRADED else notice
        return CallSnapshot(phase, tiles, others, micLive, camOn, micOpen, videoAllowed,
            speaker, shownNotice, shown)
    }

    /**
     * Per-id speaking flag plus the time of the last loud reading, used for the hang time.
     */
    class Speaking(var on: Boolean = false, var quietSince: Long = 0)

    companion object {
        /** A session's signal to its remote peer (DispatchLambda's kind 6, the session's send). */
        @JvmStatic
        fun handleResult(engine: CallEngine, id: String, remotePeer: String, localPeer: String, body: JSONObject): Any {
            engine.send(id, remotePeer, localPeer, body)
            return Unit
        }

        /** A member's polled level (MultiAction's kind 4, posted to the socket's loop): still the same session, a change of speaking is shown. */
        @JvmStatic
        fun applyLevel(engine: CallEngine, id: String, ps: PeerSession, db: Double?): Any {
            // The identity check drops levels from a session that has since been replaced.
            with(engine) { if (sessions[id] === ps && level(id, db)) emit() }
            return Unit
        }

        const val BACKGROUND_GRACE_MS = 1_000L
        /** Speaking key of the local member. */
        private const val SELF = "self"
        const val RETIRED_KEEP = 4
    }
}
