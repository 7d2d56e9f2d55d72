/*
 * Stand-in for the livekit-prefixed WebRTC library's peer connection (see Media.kt): Unified Plan
 * negotiation over a plain SDP text that names the connection, its ICE credentials and one m-line per
 * transceiver. Two connections in this process connect (Loopback) once each holds the other's
 * description and a candidate of its current ICE credentials; a remote m-line that sends fires onTrack;
 * stats give the far sender's audio level. State changes at the call, callbacks come on the signalling
 * thread.
 */
package livekit.org.webrtc

import livekit.org.webrtc.RtpTransceiver.RtpTransceiverDirection
import livekit.org.webrtc.RtpTransceiver.RtpTransceiverDirection.INACTIVE
import livekit.org.webrtc.RtpTransceiver.RtpTransceiverDirection.RECV_ONLY
import livekit.org.webrtc.RtpTransceiver.RtpTransceiverDirection.SEND_ONLY
import livekit.org.webrtc.RtpTransceiver.RtpTransceiverDirection.SEND_RECV

class PeerConnection internal constructor(private val observer: Observer) {
    enum class SdpSemantics { PLAN_B, UNIFIED_PLAN }
    enum class BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }
    enum class RtcpMuxPolicy { NEGOTIATE, REQUIRE }
    enum class IceTransportsType { NONE, RELAY, NOHOST, ALL }
    enum class ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }
    enum class IceGatheringState { NEW, GATHERING, COMPLETE }
    enum class IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }
    enum class PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }
    enum class SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    class IceServer private constructor(val urls: List<String>) {
        class Builder internal constructor(private val urls: List<String>) {
            fun createIceServer(): IceServer = IceServer(urls)
        }
        companion object {
            fun builder(uri: String): Builder = Builder(listOf(uri))
        }
    }

    class RTCConfiguration(val iceServers: List<IceServer>) {
        var sdpSemantics = SdpSemantics.UNIFIED_PLAN
        var bundlePolicy = BundlePolicy.BALANCED
        var rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE
        var iceTransportsType = IceTransportsType.ALL
        var continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE
    }

    interface Observer {
        fun onSignalingChange(newState: SignalingState)
        fun onIceConnectionChange(newState: IceConnectionState)
        fun onIceConnectionReceivingChange(receiving: Boolean)
        fun onIceGatheringChange(newState: IceGatheringState)
        fun onIceCandidate(candidate: IceCandidate)
        fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>)
        fun onAddStream(stream: MediaStream)
        fun onRemoveStream(stream: MediaStream)
        fun onDataChannel(dataChannel: DataChannel)
        fun onRenegotiationNeeded()
        fun onConnectionChange(newState: PeerConnectionState)
        fun onTrack(transceiver: RtpTransceiver)
    }

    private val lock = Loopback.lock
    internal val id = Loopback.add(this)
    @Volatile private var closed = false
    private var signaling = SignalingState.STABLE
    private var state = PeerConnectionState.NEW
    private val list = ArrayList<RtpTransceiver>()
    private var nextMid = 0
    private var iceGen = 0
    private var gathered = -1
    private var restart = false
    /** The local description of the last stable state, which a rolled-back offer returns to. */
    private var stableLocal: SessionDescription? = null
    /** ICE credentials of the remote candidates added. */
    private val heard = HashSet<String>()
    private var linked: PeerConnection? = null

    var localDescription: SessionDescription? = null
        private set
    var remoteDescription: SessionDescription? = null
        private set

    val transceivers: List<RtpTransceiver> get() = synchronized(lock) { ArrayList(list) }

    fun signalingState(): SignalingState = synchronized(lock) { signaling }

    fun addTransceiver(mediaType: MediaStreamTrack.MediaType, init: RtpTransceiver.RtpTransceiverInit): RtpTransceiver =
        synchronized(lock) { RtpTransceiver(this, mediaType, init.direction).also { list.add(it); negotiationCheck() } }

    /** Makes the offer or answer the signalling state calls for. */
    fun setLocalDescription(observer: SdpObserver) = synchronized(lock) {
        if (closed) return@synchronized fail(observer, "closed")
        val lines = when (signaling) {
            SignalingState.STABLE -> {
                if (restart) { iceGen++; restart = false }
                for (t in list) if (t.mid == null) { t.mid = "${nextMid++}"; t.pending = true }
                list.filter { it.mid != null }.map { it to it.dir }
            }
            SignalingState.HAVE_REMOTE_OFFER -> lines(remoteDescription!!).mapNotNull { (_, mid, offered) ->
                byMid(mid)?.let { it to answer(it.dir, offered) }
            }
            else -> return@synchronized fail(observer, "cannot make a description in $signaling")
        }
        for ((t, _) in lines) t.negotiated = t.dir
        val offer = signaling == SignalingState.STABLE
        localDescription = SessionDescription(if (offer) SessionDescription.Type.OFFER else SessionDescription.Type.ANSWER, sdp(lines))
        signal(if (offer) SignalingState.HAVE_LOCAL_OFFER else SignalingState.STABLE)
        Loopback.fire { observer.onSetSuccess() }
        if (gathered != iceGen) {
            gathered = iceGen
            // One fixed loopback host candidate per ICE generation, and gathering jumps straight
            // to COMPLETE without GATHERING; the real connection gathers candidates from the
            // network and the ICE servers.
            val c = IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host ufrag ${ufrag()}")
            fire { it.onIceCandidate(c) }
            fire { it.onIceGatheringChange(IceGatheringState.COMPLETE) }
        }
        settle()
    }

    fun setRemoteDescription(observer: SdpObserver, sdp: SessionDescription) = synchronized(lock) {
        if (closed) return@synchronized fail(observer, "closed")
        val lines = lines(sdp)
        if (sdp.type == SessionDescription.Type.OFFER) {
            if (signaling == SignalingState.HAVE_LOCAL_OFFER) {
                // Implicit rollback: the colliding local offer is dropped.
                for (t in list) if (t.pending) { t.mid = null; t.pending = false }
                localDescription = stableLocal
            } else if (signaling != SignalingState.STABLE) return@synchronized fail(observer, "offer in $signaling")
            val before = remoteDescription?.let { cred(it) }
            for ((kind, mid, dir) in lines) {
                nextMid = maxOf(nextMid, (mid.toIntOrNull() ?: -1) + 1)
                val t = byMid(mid) ?: list.firstOrNull { it.mid == null && it.mediaType == kind }
                    ?: RtpTransceiver(this, kind, RECV_ONLY).also { list.add(it) }
                t.mid = mid
                receive(t, dir)
            }
            // New remote ICE credentials (a restart, or another connection) call for ours anew.
            if (before != null && before != cred(sdp)) iceGen++
            remoteDescription = sdp
            signal(SignalingState.HAVE_REMOTE_OFFER)
        } else {
            if (signaling != SignalingState.HAVE_LOCAL_OFFER) return@synchronized fail(observer, "answer in $signaling")
            for ((_, mid, dir) in lines) byMid(mid)?.let { receive(it, dir) }
            remoteDescription = sdp
            signal(SignalingState.STABLE)
        }
        Loopback.fire { observer.onSetSuccess() }
        settle()
    }

    fun addIceCandidate(candidate: IceCandidate, observer: AddIceObserver) = synchronized(lock) {
        if (closed || remoteDescription == null) return@synchronized Loopback.fire { observer.onAddFailure("no remote description") }
        heard.add(candidate.sdp.substringAfter(" ufrag ").substringBefore(' '))
        Loopback.fire { observer.onAddSuccess() }
        connect()
    }

    /**
     * The report holds at most one inbound-rtp entry, whose audioLevel is read from the linked
     * connection's sender track on the same mid, and it is empty for a video or non-receiving
     * receiver; the real report carries many kinds of stats.
     */
    fun getStats(receiver: RtpReceiver, callback: RTCStatsCollectorCallback) {
        val level = synchronized(lock) {
            val t = list.firstOrNull { it.receiver === receiver }?.takeIf { it.receiving }
            val far = linked?.list?.firstOrNull { t != null && it.mid == t.mid }
            (far?.sender?.track() as? AudioTrack)?.level()
        }
        val stats = if (level == null) emptyMap() else mapOf("IT01A" to RTCStats("inbound-rtp", mapOf("audioLevel" to level)))
        Loopback.fire { callback.onStatsDelivered(RTCStatsReport(stats)) }
    }

    fun restartIce() = synchronized(lock) { restart = true; negotiationCheck() }

    fun dispose() = synchronized(lock) {
        if (closed) return@synchronized
        closed = true
        signaling = SignalingState.CLOSED
        Loopback.peers.remove(id)
        linked?.let { it.linked = null; it.connection(PeerConnectionState.DISCONNECTED) }
        linked = null
    }

    // ---- under the lock ----

    internal fun cut() {
        val other = linked ?: return
        Loopback.dead.add(ufrag())
        Loopback.dead.add(other.ufrag())
        linked = null; other.linked = null
        connection(PeerConnectionState.DISCONNECTED)
        other.connection(PeerConnectionState.DISCONNECTED)
    }

    internal fun negotiationCheck() {
        if (closed || signaling != SignalingState.STABLE) return
        if (restart || list.any { it.mid == null || it.dir != it.negotiated }) fire { it.onRenegotiationNeeded() }
    }

    private fun ufrag() = "${id}i$iceGen"

    private fun byMid(mid: String) = list.firstOrNull { it.mid == mid }

    private fun receive(t: RtpTransceiver, remote: RtpTransceiverDirection) {
        val sends = remote == SEND_RECV || remote == SEND_ONLY
        if (sends && !t.receiving) fire { it.onTrack(t) }
        t.receiving = sends
    }

    private fun signal(next: SignalingState) {
        signaling = next
        if (next == SignalingState.STABLE) {
            stableLocal = localDescription
            for (t in list) t.pending = false
        }
    }

    private fun settle() {
        connect()
        negotiationCheck()
    }

    /** Links this connection and its remote once both hold each other's descriptions and candidates. */
    private fun connect() {
        val other = remoteDescription?.let { Loopback.peers[owner(it)] } ?: return
        if (linked === other || !hears(other) || !other.hears(this)) return
        linked?.let { it.linked = null; it.connection(PeerConnectionState.DISCONNECTED) }
        other.linked?.takeIf { it !== this }?.let { it.linked = null; it.connection(PeerConnectionState.DISCONNECTED) }
        linked = other; other.linked = this
        connection(PeerConnectionState.CONNECTED)
        other.connection(PeerConnectionState.CONNECTED)
    }

    private fun hears(other: PeerConnection): Boolean {
        val d = remoteDescription ?: return false
        val theirs = other.localDescription?.let { cred(it) } ?: return false
        return !closed && localDescription != null && owner(d) == other.id && cred(d) == theirs &&
            theirs in heard && theirs !in Loopback.dead && ufrag() !in Loopback.dead
    }

    /**
     * Only CONNECTED and DISCONNECTED are ever reported here; the real connection also passes
     * through CONNECTING and can reach FAILED and CLOSED.
     */
    private fun connection(next: PeerConnectionState) {
        if (state == next) return
        state = next
        fire { it.onConnectionChange(next) }
    }

    private fun fire(fn: (Observer) -> Unit) = Loopback.fire { if (!closed) fn(observer) }

    private fun fail(observer: SdpObserver, error: String) = Loopback.fire { observer.onSetFailure(error) }

    private fun sdp(lines: List<Pair<RtpTransceiver, RtpTransceiverDirection>>): String = buildString {
        // A minimal SDP with no codec maps, DTLS fingerprints or candidates, unlike the
        // descriptions the real library writes.
        append("v=0\r\no=- $id 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=ice-ufrag:${ufrag()}\r\n")
        for ((t, dir) in lines) {
            val kind = if (t.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) "audio" else "video"
            append("m=$kind 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:${t.mid}\r\na=${SDP_DIRECTIONS.getValue(dir)}\r\n")
        }
    }

    private companion object {
        val SDP_DIRECTIONS = mapOf(SEND_RECV to "sendrecv", SEND_ONLY to "sendonly", RECV_ONLY to "recvonly", INACTIVE to "inactive")

        fun owner(d: SessionDescription) = d.description.substringAfter("o=- ").substringBefore(' ')

        fun cred(d: SessionDescription) = d.description.substringAfter("a=ice-ufrag:").substringBefore('\r')

        /** The m-lines: kind, mid and direction. */
        fun lines(d: SessionDescription) = d.description.split("m=").drop(1).map { m ->
            Triple(
                if (m.startsWith("audio")) MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO else MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                m.substringAfter("a=mid:").substringBefore('\r'),
                SDP_DIRECTIONS.entries.first { m.contains("a=${it.value}\r") }.key,
            )
        }

        /** The answer's direction: what we want, within what the offer allows. */
        fun answer(local: RtpTransceiverDirection, offered: RtpTransceiverDirection): RtpTransceiverDirection {
            val send = (local == SEND_RECV || local == SEND_ONLY) && (offered == SEND_RECV || offered == RECV_ONLY)
            val recv = (local == SEND_RECV || local == RECV_ONLY) && (offered == SEND_RECV || offered == SEND_ONLY)
            return if (send && recv) SEND_RECV else if (send) SEND_ONLY else if (recv) RECV_ONLY else INACTIVE
        }
    }
}

class SessionDescription(val type: Type, val description: String) {
    enum class Type {
        OFFER, PRANSWER, ANSWER, ROLLBACK;

        fun canonicalForm(): String = name.lowercase()

        companion object {
            fun fromCanonicalForm(canonical: String): Type = valueOf(canonical.uppercase())
        }
    }
}

interface SdpObserver {
    fun onCreateSuccess(sdp: SessionDescription)
    fun onSetSuccess()
    fun onCreateFailure(error: String?)
    fun onSetFailure(error: String?)
}

class IceCandidate(val sdpMid: String, val sdpMLineIndex: Int, val sdp: String)

interface AddIceObserver {
    fun onAddSuccess()
    fun onAddFailure(error: String?)
}

class RtpTransceiver internal constructor(private val pc: PeerConnection, val mediaType: MediaStreamTrack.MediaType,
                                          internal var dir: RtpTransceiverDirection) {
    enum class RtpTransceiverDirection { SEND_RECV, SEND_ONLY, RECV_ONLY, INACTIVE, STOPPED }

    class RtpTransceiverInit(val direction: RtpTransceiverDirection = SEND_RECV)

    val sender = RtpSender()
    val receiver = RtpReceiver(if (mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) AudioTrack(null) else VideoTrack())
    /**
     * Always false here; the real transceiver reports true once it has been stopped.
     */
    val isStopped: Boolean get() = false
    internal var mid: String? = null
    /** The mid came from a local offer not yet answered. */
    internal var pending = false
    internal var negotiated: RtpTransceiverDirection? = null
    /** The remote sends on this m-line. */
    internal var receiving = false

    fun setDirection(direction: RtpTransceiverDirection): Boolean = synchronized(Loopback.lock) {
        if (dir != direction) { dir = direction; pc.negotiationCheck() }
        true
    }
}

class RtpSender internal constructor() {
    @Volatile private var track: MediaStreamTrack? = null
    val parameters = RtpParameters(listOf(RtpParameters.Encoding()))

    fun track(): MediaStreamTrack? = track
    /**
     * takeOwnership is ignored here; in the real library a sender that takes ownership disposes
     * the track when the sender itself is disposed.
     */
    fun setTrack(track: MediaStreamTrack?, takeOwnership: Boolean): Boolean { this.track = track; return true }
    /**
     * The parameters are ignored and success is always reported here; the real sender applies the
     * encodings and can reject them.
     */
    fun setParameters(parameters: RtpParameters): Boolean = true
}

class RtpReceiver internal constructor(private val track: MediaStreamTrack) {
    fun track(): MediaStreamTrack? = track
}

class RtpParameters(val encodings: List<Encoding>) {
    enum class DegradationPreference { DISABLED, MAINTAIN_FRAMERATE, MAINTAIN_RESOLUTION, BALANCED }

    class Encoding {
        var maxBitrateBps: Int? = null
        var maxFramerate: Int? = null
    }

    var degradationPreference: DegradationPreference? = null
}

class RTCStats(val type: String, val members: Map<String, Any>)

class RTCStatsReport(val statsMap: Map<String, RTCStats>)

fun interface RTCStatsCollectorCallback {
    fun onStatsDelivered(report: RTCStatsReport)
}
