package tv.dorvonor.core.call

/** One peer connection, as [PeerSession] drives it. Results arrive on the call's delivery context. */
interface RtcPeer {
    val hasTransceivers: Boolean
    val localDescription: Sdp?
    val hasRemoteDescription: Boolean
    val signaling: Signaling
    /** Adds an audio and a video transceiver; the video one is inactive when [videoReceiveOnly], as a TV shows no video. */
    fun addTransceivers(videoReceiveOnly: Boolean)
    fun setTracks(audio: MediaHandle?, video: MediaHandle?)
    /** Takes up the transceivers a remote offer created. */
    fun adoptTransceivers(videoReceiveOnly: Boolean)
    /** Sets an offer or answer made for the current state; [done] gets null or the error. */
    fun setLocalDescription(done: (String?) -> Unit)
    fun setRemoteDescription(d: Sdp, done: (String?) -> Unit)
    fun addIceCandidate(ice: Ice?)
    fun cap(audioBitrate: Int, videoBitrate: Int, videoFramerate: Int)
    /** The remote audio level, 0..1, or null when unknown. */
    fun remoteAudioLevel(done: (Double?) -> Unit)
    fun restartIce()
    fun close()
}

/** What a peer connection reports. */
interface RtcEvents {
    fun connectionState(s: PcState)
    /** A gathered candidate; null at the end of gathering. */
    fun iceCandidate(ice: Ice?)
    fun remoteTrack(kind: String, handle: MediaHandle?)
    fun negotiationNeeded()
}

enum class PcState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

enum class Signaling { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED, OTHER }

/** Perfect negotiation needs exactly one polite side: the one with the smaller peer id. */
fun isPolite(localPeer: String, remotePeer: String): Boolean = localPeer < remotePeer
