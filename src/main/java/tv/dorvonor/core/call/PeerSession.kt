package tv.dorvonor.core.call

import org.json.JSONObject
import tv.dorvonor.core.room.real

/**
 * One WebRTC link to one remote peer.
 *
 * The impolite side creates its transceivers at once; the polite side waits for
 * the remote offer, or for [CallConfig.politeFallbackMs] to pass.
 */
class PeerSession(
    /** Member id of the remote. */
    val memberId: String,
    /** Id of this peer; with [remotePeer] it decides who is polite. */
    val localPeer: String,
    /** Id of the remote peer. */
    val remotePeer: String,
    private val cfg: CallConfig,
    /** When set, no local video is sent. */
    private val videoOff: Boolean,
    private val now: () -> Long,
    private val send: (JSONObject) -> Unit,
    private val onchange: () -> Unit,
    private val onbroken: (String) -> Unit,
    rtc: (RtcEvents) -> RtcPeer,
) {

    val polite = isPolite(localPeer, remotePeer)
    val createdAt = now()

    var phase: SessionPhase = SessionPhase.CONNECTING
        private set

    var phaseSince = createdAt
        private set

    /** The remote's last flags envelope. */
    var remote = RemoteFlags()
        private set

    var flagsKnown = false
        private set

    /** Remote video, once a video track has arrived. */
    var remoteVideo: MediaHandle? = null
        private set

    /** True once a remote audio track has arrived. */
    var hasRemoteAudio = false
        private set

    /** Bumps whenever a remote track arrives. */
    var revision = 0
        private set

    /** True while remote video is present and, if flags are known, being sent. */
    val hasVideo: Boolean get() = remoteVideo != null && (!flagsKnown || remote.sendingVideo)

    private var wantAudio: MediaHandle? = null
    private var wantVideo: MediaHandle? = null
    private var applied: Pair<MediaHandle?, MediaHandle?>? = null
    private var participants = 2
    private var makingOffer = false
    private var ignoreOffer = false
    /** Ice that arrived before the remote description did. */
    private val pendingIce = ArrayList<Ice>()
    private var lastRemoteSdp = ""
    private var offerSentAt = 0L
    private var restartedAt = 0L
    private var settingRemoteAnswerPending = false
    private var closed = false

    private val pc: RtcPeer = rtc(object : RtcEvents {
        override fun connectionState(s: PcState) = onConnectionState(s)
        override fun iceCandidate(ice: Ice?) {
            if (!closed) send(CallWire.ice(ice))
        }
        override fun remoteTrack(kind: String, handle: MediaHandle?) = adoptTrack(kind, handle)
        override fun negotiationNeeded() = negotiate()
    })

    init {
        if (!polite) createTransceivers()
    }

    /**
     * Periodic upkeep: retries an unanswered offer, falls back to creating
     * transceivers when polite, restarts ICE and reports links that stay broken.
     */
    fun maintain() {
        if (closed) return
        val t = now()
        val age = t - phaseSince
        // Reported on every tick until the owner closes the session.
        if (phase == SessionPhase.FAILED) {
            onbroken("session failed")
            return
        }
        if (phase == SessionPhase.CONNECTING && !pc.hasRemoteDescription) {
            if (polite && !pc.hasTransceivers) {
                if (t - createdAt > cfg.politeFallbackMs) createTransceivers()
            } else pc.localDescription?.let { d ->
                if (d.type == "offer" && t - offerSentAt > cfg.offerRetryMs) {
                    offerSentAt = t
                    send(CallWire.description("offer", d.sdp))
                }
            }
        }
        if (phase == SessionPhase.INTERRUPTED && age > cfg.iceRestartAfterMs) {
            // Only the impolite side restarts ICE.
            if (!polite && t - restartedAt > cfg.iceRestartAfterMs * 2) {
                restartedAt = t
                pc.restartIce()
            } else if (age > cfg.connectTimeoutMs) {
                onbroken("interrupted too long")
            }
        } else if (phase == SessionPhase.CONNECTING && t - createdAt > cfg.connectTimeoutMs) {
            onbroken("never connected")
        }
    }

    /** Reads the remote audio level; null once the session is closed. */
    fun remoteLevel(done: (Double?) -> Unit) {
        if (closed) { done(null); return }
        pc.remoteAudioLevel(done)
    }

    /**
     * Gives the session our local tracks and the current room size.
     * The bitrate caps are re-laid when the room size changes.
     */
    fun setTracks(audio: MediaHandle?, video: MediaHandle?, participantCount: Int) {
        wantAudio = audio
        wantVideo = if (videoOff) null else video
        // applyTracks caps on its own when it reapplies, so a resize needs a separate cap only
        // when nothing was reapplied.
        val resize = participantCount != participants
        participants = participantCount
        if (!applyTracks() && resize && wantVideo != null && pc.hasTransceivers) cap()
    }

    private fun adoptTrack(kind: String, handle: MediaHandle?) {
        if (closed) return
        // Any kind other than video counts as audio.
        if (kind == "video") remoteVideo = handle else hasRemoteAudio = true
        revision++
        onchange()
    }

    /** Applies [wantAudio]/[wantVideo] if they changed since last applied. */
    private fun applyTracks(): Boolean {
        if (closed || !pc.hasTransceivers) return false
        if (applied == Pair(wantAudio, wantVideo)) return false
        applied = Pair(wantAudio, wantVideo)
        pc.setTracks(wantAudio, wantVideo)
        cap()
        return true
    }

    private fun cap() {
        pc.cap(cfg.audioBitrate, cfg.videoBitrateFor(participants), cfg.camera.frameRate)
    }

    private fun createTransceivers() {
        if (pc.hasTransceivers || closed) return
        pc.addTransceivers(videoOff)
        applyTracks()
    }

    private fun onConnectionState(state: PcState) {
        if (closed) return
        val next = when (state) {
            PcState.CONNECTED -> SessionPhase.CONNECTED
            PcState.DISCONNECTED -> SessionPhase.INTERRUPTED
            PcState.FAILED -> SessionPhase.FAILED
            PcState.CLOSED -> SessionPhase.CLOSED
            else -> SessionPhase.CONNECTING
        }
        setPhase(next)
        if (next == SessionPhase.FAILED) onbroken("connection failed")
    }

    private fun setPhase(next: SessionPhase) {
        if (phase == next) return
        phase = next
        phaseSince = now()
        onchange()
    }

    fun handle(body: JSONObject) {
        if (closed) return
        when (body.real("k")) {
            "offer" ->
                onDescription("offer", body.real("sdp") as String)
            "answer" ->
                onDescription("answer", body.real("sdp") as String)
            "ice" ->
                onIce(body)
            "flags", "announce" -> {
                // A field reads as true only when it holds boolean true. A missing key reads as
                // false.
                remote = RemoteFlags(
                    mic = body.real("mic") == true,
                    cam = body.real("cam") == true,
                    sendingVideo = body.real("sendingVideo") == true,
                    away = body.real("away") == true,
                )
                flagsKnown = true
                onchange()
            }
        }
    }

    /**
     * A repeated offer means our answer was lost, so the current answer is sent again. An empty
     * sdp never counts as a repeat.
     */
    private fun onDescription(type: String, sdp: String) {
        val duplicate = sdp.isNotEmpty() && sdp == lastRemoteSdp
        if (duplicate) {
            // A repeated offer is answered again with the current answer.
            val local = pc.localDescription
            if (type == "offer" && pc.signaling == Signaling.STABLE && local?.type == "answer") {
                send(CallWire.description("answer", local.sdp))
            }
            return
        }
        // An answer is dropped unless our own offer is outstanding, so a late or stray answer
        // cannot change state.
        if (type == "answer" && pc.signaling != Signaling.HAVE_LOCAL_OFFER) return
        // The impolite side ignores an offer that collides with its own.
        val busy = makingOffer ||
            (pc.signaling != Signaling.STABLE && !settingRemoteAnswerPending)
        ignoreOffer = type == "offer" && busy && !polite
        if (ignoreOffer) return
        settingRemoteAnswerPending = type == "answer"
        pc.setRemoteDescription(Sdp(type, sdp)) { error -> onDescriptionSet(sdp, type, error) }
    }

    private fun onDescriptionSet(sdp: String, type: String, error: String?) {
        // Cleared before the closed check so the flag never stays set.
        settingRemoteAnswerPending = false
        if (closed) return
        if (error != null) { fail("description failed: $error"); return }
        // Recorded only on success, so a description that failed is not later treated as a repeat.
        lastRemoteSdp = sdp
        // Queued candidates can be added only now that a remote description exists.
        flushIce()
        if (type == "offer") {
            pc.adoptTransceivers(videoOff)
            // Clearing this makes applyTracks set the tracks on the adopted transceivers even if
            // the wanted pair is unchanged.
            applied = null
            applyTracks()
            pc.setLocalDescription { answerError -> onAnswerSet(answerError) }
        }
    }

    private fun onIce(env: JSONObject) {
        val c = CallWire.candidate(env) ?: return
        // Candidates are held until the remote description is set.
        if (!pc.hasRemoteDescription) { pendingIce.add(c); return }
        pc.addIceCandidate(c)
    }

    private fun flushIce() {
        // The queue is emptied before adding, so it starts clean.
        val queued = ArrayList(pendingIce)
        pendingIce.clear()
        for (c in queued) pc.addIceCandidate(c)
    }

    /** Starts an offer when the stack asks for renegotiation. */
    private fun negotiate() {
        // No offer is started while a negotiation is in progress.
        if (closed || pc.signaling != Signaling.STABLE) return
        makingOffer = true
        pc.setLocalDescription { error -> onOfferSent(error) }
    }

    /**
     * @param error null on success.
     */
    private fun onOfferSent(error: String?) {
        // Cleared before the closed check so a late callback never leaves it set.
        makingOffer = false
        if (closed) return
        if (error != null) { fail("offer failed: $error"); return }
        val d = pc.localDescription
        if (d != null && d.type == "offer") {
            // Restarts the retry clock, so maintain resends only offerRetryMs after this send.
            offerSentAt = now()
            send(CallWire.description("offer", d.sdp))
        }
    }

    /**
     * @param error null on success.
     */
    private fun onAnswerSet(error: String?) {
        if (closed) return
        if (error != null) { fail("answer failed: $error"); return }
        val d = pc.localDescription
        if (d != null && d.type == "answer") send(CallWire.description("answer", d.sdp))
    }

    private fun fail(reason: String) {
        setPhase(SessionPhase.FAILED)
        onbroken(reason)
    }

    fun close() {
        if (closed) return
        closed = true
        // Set directly rather than through setPhase, so closing calls no onchange.
        phase = SessionPhase.CLOSED
        remoteVideo = null
        pc.close()
    }
}
