/*
 * Implements a call stack on WebRTC: one audio device module and one peer connection factory are
 * built up front, and every local track, video source and peer connection comes from that factory.
 * The media object starts and stops the local microphone and front camera. bind attaches a video
 * track to a SurfaceViewRenderer and records the pair in a shared map, and each Peer wraps one
 * PeerConnection whose observer callbacks are passed through post before they reach RtcEvents. The
 * renderer map, the peer list and the released flag are guarded by one lock. Construction switches
 * the device into communication audio mode, and release tears everything down and restores the
 * captured mode.
 */
package tv.dorvonor.core.call

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import kotlin.math.sqrt
import livekit.org.webrtc.AddIceObserver
import livekit.org.webrtc.AudioSource
import livekit.org.webrtc.AudioTrack
import livekit.org.webrtc.Camera1Enumerator
import livekit.org.webrtc.Camera2Enumerator
import livekit.org.webrtc.CameraVideoCapturer
import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.DefaultVideoDecoderFactory
import livekit.org.webrtc.DefaultVideoEncoderFactory
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.MediaConstraints
import livekit.org.webrtc.MediaStream
import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.PeerConnectionFactory
import livekit.org.webrtc.RtpParameters
import livekit.org.webrtc.RtpTransceiver
import livekit.org.webrtc.SdpObserver
import livekit.org.webrtc.SessionDescription
import livekit.org.webrtc.SurfaceTextureHelper
import livekit.org.webrtc.SurfaceViewRenderer
import livekit.org.webrtc.VideoSource
import livekit.org.webrtc.VideoTrack
import livekit.org.webrtc.audio.JavaAudioDeviceModule

/**
 * [CallStack] backed by WebRTC.
 *
 * Media handles carry the WebRTC track itself: the audio handle wraps an [AudioTrack] and the video handle a
 * [VideoTrack]. `RtcPeer.setTracks` hands them to the transceivers' senders.
 *
 * [post] delivers a callback onto the call thread; WebRTC's observer callbacks are marshalled through it.
 */
internal class WebRtcStack(private val app: Context, private val isTv: Boolean, private val lowRam: Boolean,
                           private val cfg: CallConfig,
                           private val post: (() -> Unit) -> Unit) : CallStack, AudioRoute {

    /**
     * Everything that captures or renders checks this for null: startCamera returns false and bind
     * releases the renderer, so TV builds never touch EGL.
     */
    private val egl: EglBase? = if (isTv) null else EglBase.create()   // no EGL on TV: no camera, no rendering
    @Volatile private var micLevel = 0.0
    /**
     * Read inside the samples callback, so a muted mic reports 0.0 even while the module keeps
     * delivering buffers.
     */
    @Volatile private var micMuted = false

    // One shared audio-I/O module: hardware AEC/NS where the device has it, and a mic-level tap.
    private val adm: JavaAudioDeviceModule = JavaAudioDeviceModule.builder(app)
        .setUseHardwareAcousticEchoCanceler(JavaAudioDeviceModule.isBuiltInAcousticEchoCancelerSupported())
        .setUseHardwareNoiseSuppressor(JavaAudioDeviceModule.isBuiltInNoiseSuppressorSupported())
        .setAudioAttributes(AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
        .setSamplesReadyCallback { samples -> micLevel = if (micMuted) 0.0 else rms(samples.data) }
        .createAudioDeviceModule()

    /**
     * Every audio source, track and PeerConnection below comes from this factory, so they all
     * share the audio module above; on TV the codec factories get a null EGL context.
     */
    private val factory: PeerConnectionFactory = PeerConnectionFactory.builder()
        .setAudioDeviceModule(adm)
        .setVideoEncoderFactory(DefaultVideoEncoderFactory(egl?.eglBaseContext, true, true))
        .setVideoDecoderFactory(DefaultVideoDecoderFactory(egl?.eglBaseContext))
        .createPeerConnectionFactory()

    // Native audio routing; left untouched on TV.
    private val audioManager = app.getSystemService(AudioManager::class.java)
    /**
     * Property initialisers run in textual order before the init block, so this holds the mode
     * from before the switch to MODE_IN_COMMUNICATION, which release restores.
     */
    private val previousMode = audioManager?.mode ?: AudioManager.MODE_NORMAL
    private val lock = Any()
    /**
     * Maps each renderer to the video feeding it; a renderer has at most one entry because bind
     * removes the old one before adding, and its sink is detached whenever the entry goes.
     */
    private val bindings = HashMap<SurfaceViewRenderer, Video>()
    private val peers = ArrayList<Peer>()
    /**
     * Set under the lock in release; bind checks it so no renderer is initialised on an EGL
     * context that is being torn down.
     */
    private var released = false

    init {
        // Switch to voice-call mode; skipped on TV.
        if (!isTv && audioManager != null) audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    /**
     * Drops every renderer fed by this video (identity compare) through the iterator, so removing
     * while iterating is allowed; the renderers stay initialised and tagged, so a later bind
     * reuses them without a new init. A dead track is not touched because it is already disposed.
     */
    private fun unbindTrack(video: Video) = synchronized(lock) {
        val it = bindings.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            if (entry.value === video) {
                if (!video.dead) video.track.removeSink(entry.key)
                it.remove()
            }
        }
    }

    override val media: CallMedia = object : CallMedia {
        private var audioTrack: Audio? = null
        private var videoTrack: Video? = null
        private var capturer: CameraVideoCapturer? = null
        private var videoSource: VideoSource? = null
        private var helper: SurfaceTextureHelper? = null
        private var source: AudioSource? = null

        override val audio: MediaHandle? get() = audioTrack
        override val video: MediaHandle? get() = videoTrack
        override fun level(): Double = micLevel

        // The track flag silences what is sent; micMuted and the immediate zero keep level() at
        // 0.0 instead of showing the last reading until the next sample buffer arrives.
        override fun setMicEnabled(enabled: Boolean) {
            audioTrack?.track?.setEnabled(enabled)
            micMuted = !enabled
            if (!enabled) micLevel = 0.0
        }

        // Asks for echo cancellation, noise suppression, gain control and high-pass filtering as
        // mandatory constraints; any exception from the factory is reported as false.
        override fun startMic(): Boolean = try {
            val constraints = MediaConstraints().apply {
                for (k in listOf("googEchoCancellation", "googNoiseSuppression", "googAutoGainControl",
                    "googHighpassFilter")) mandatory.add(MediaConstraints.KeyValuePair(k, "true"))
            }
            source = factory.createAudioSource(constraints)
            audioTrack = Audio(factory.createAudioTrack("orbly-mic", source))
            micMuted = false
            true
        } catch (e: Exception) {
            false
        }

        override fun startCamera(): Boolean {
            // A second call while the camera runs returns true without touching the capturer; on
            // TV or without EGL it returns false.
            if (isTv || egl == null || videoTrack != null) return videoTrack != null
            return try {
                // Camera2 where supported, otherwise Camera1 with texture capture; only a
                // front-facing device is used, and having none returns false before any field is
                // set.
                val enumerator = if (Camera2Enumerator.isSupported(app)) Camera2Enumerator(app)
                else Camera1Enumerator(true)
                val device = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }
                    ?: return false
                val cap = enumerator.createCapturer(device, null) ?: return false
                capturer = cap
                val h = SurfaceTextureHelper.create("orbly-camera", egl.eglBaseContext)
                helper = h
                val src = factory.createVideoSource(false)
                videoSource = src
                // The capturer must be initialised with the texture helper and the source's
                // observer before startCapture; the track is created last, so videoTrack is
                // non-null only once capture has started.
                cap.initialize(h, app, src.capturerObserver)
                // Low-RAM devices capture with cfg.lowCamera and the rest with cfg.camera, using
                // its width, height and frame rate.
                val size = if (lowRam) cfg.lowCamera else cfg.camera
                cap.startCapture(size.width, size.height, size.frameRate)
                videoTrack = Video(factory.createVideoTrack("orbly-camera", src))
                true
            } catch (e: Exception) {
                // Disposes whatever pieces were created before the failure and leaves every camera
                // field null.
                stopCamera()
                false
            }
        }

        override fun stopCamera() {
            // Renderers are detached while the track is still alive, then the wrapper is marked
            // dead so bind, setTracks and unbindTrack skip it, and only then is the track
            // disposed.
            videoTrack?.let { unbindTrack(it); it.dead = true; it.track.dispose() }
            videoTrack = null
            try {
                capturer?.stopCapture()
            } catch (e: InterruptedException) {
                // interrupted while stopping; the capturer is disposed regardless
            }
            capturer?.dispose(); capturer = null
            videoSource?.dispose(); videoSource = null
            helper?.dispose(); helper = null
        }

        // Camera first, then the mic track and its source; micLevel is zeroed so level() drops at
        // once.
        override fun stop() {
            stopCamera()
            audioTrack?.track?.dispose(); audioTrack = null
            source?.dispose(); source = null
            micLevel = 0.0
        }
    }

    /**
     * Sinks that are not SurfaceViewRenderer are ignored. The previous binding is removed first,
     * so a renderer never draws two tracks at once.
     */
    override fun bind(sink: Any, handle: MediaHandle?) {
        val renderer = sink as? SurfaceViewRenderer ?: return
        synchronized(lock) {
            val prev = bindings.remove(renderer)
            if (prev != null && !prev.dead) prev.track.removeSink(renderer)
            val video = handle as? Video
            // A null, dead or non-Video handle, a released stack or a missing EGL context all end
            // with the renderer released and untagged.
            if (video == null || video.dead || released || egl == null) {
                // Nothing live to show — release the renderer, never strand it.
                renderer.release(); renderer.tag = null
                return
            }
            // A renderer already initialised by this stack (tag) is kept and re-bound; one initialised
            // elsewhere is released and re-initialised on this stack's EGL context.
            if (renderer.tag != this) {
                // The tag records which stack initialised the renderer, so init runs once per
                // stack and a renderer from elsewhere is released before re-init.
                if (renderer.tag != null) renderer.release()
                renderer.init(egl.eglBaseContext, null)
                renderer.tag = this
            }
            video.track.addSink(renderer)
            bindings[renderer] = video
        }
    }

    /**
     * Registered so release can close peers that the caller never closed.
     */
    override fun peer(cfg: CallConfig, events: RtcEvents): RtcPeer = Peer(cfg, events).also {
        synchronized(lock) { peers.add(it) }
    }

    override fun release() {
        synchronized(lock) {
            // Setting this and clearing the map under one lock means a bind running concurrently
            // either finishes before teardown or sees released and backs off.
            released = true
            for ((renderer, track) in bindings) {
                if (!track.dead) track.track.removeSink(renderer)
                renderer.release(); renderer.tag = null
            }
            bindings.clear()
        }
        // Iterates a snapshot because close() removes the peer from this list under the same lock.
        synchronized(lock) { peers.toList() }.forEach { it.close() }
        media.stop()
        // The factory is disposed only after the peers and local tracks made from it, and the
        // audio module after the factory that uses it.
        factory.dispose()
        adm.release()     // the module owns the recording thread + mic-level callback — release with the factory
        egl?.release()
        if (!isTv) {
            // From API 31 the communication device is cleared, below that speakerphone is turned
            // off; then the mode captured at construction is put back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) audioManager?.clearCommunicationDevice()
            else audioManager?.isSpeakerphoneOn = false
            audioManager?.mode = previousMode
        }
    }

    /** RMS of 16-bit LE PCM — the mic-level tap handler. Normalised to 0..1. */
    private fun rms(bytes: ByteArray): Double {
        // Each pair of bytes is one sample scaled to -1..1, and the result is the square root of
        // the mean square. Example: bytes 0x00,0x40 give 16384, 0.5, squared 0.25, so one sample
        // gives 0.5; an odd trailing byte is ignored and an empty buffer gives 0.0.
        var sum = 0.0; var n = 0
        var i = 0
        while (i + 1 < bytes.size) {
            // The high byte keeps its sign through the shift, the low byte is masked to 0..255,
            // and toShort folds the result into -32768..32767.
            val v = ((bytes[i + 1].toInt() shl 8) or (bytes[i].toInt() and 0xFF)).toShort().toDouble()
            sum += (v / 32768.0) * (v / 32768.0); n++
            i += 2
        }
        return if (n == 0) 0.0 else sqrt(sum / n)
    }

    // ---- audio routing ----------------------------------------

    override fun route(speaker: Boolean) {
        // Routing is a no-op on TV or without an AudioManager.
        if (audioManager == null || isTv) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Speaker picks the built-in speaker; otherwise the first headset type listed in
            // HEADSETS wins over the earpiece. If nothing matches, the explicit device is cleared.
            val devices = audioManager.availableCommunicationDevices
            val target = if (speaker) {
                devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
            } else {
                devices.firstOrNull { it.type in HEADSETS }
                    ?: devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }
            }
            if (target != null) {
                audioManager.setCommunicationDevice(target)
            } else {
                audioManager.clearCommunicationDevice()   // revert to system default
            }
        } else {
            // Below API 31 setCommunicationDevice is unavailable.
            @Suppress("DEPRECATION") audioManager.isSpeakerphoneOn = speaker
        }
    }

    /**
     * Wraps one PeerConnection. The closed flag is checked by each method and again inside each
     * posted callback, so events already queued when close runs are dropped.
     */
    inner class Peer(cfg: CallConfig, private val events: RtcEvents) : RtcPeer {

        var closed = false
        /**
         * The last remote video seen in onTrack; close unbinds its renderers and marks it dead.
         */
        var remoteVideo: Video? = null
        /**
         * If the factory returns null, checkNotNull throws IllegalStateException, which propagates
         * out of peer().
         */
        private val pc: PeerConnection = checkNotNull(factory.createPeerConnection(
            PeerConnection.RTCConfiguration(cfg.iceServers.map { url ->
                PeerConnection.IceServer.builder(url).createIceServer()
            }).apply {
                // Unified Plan with all media bundled on one transport and RTCP multiplexed;
                // GATHER_ONCE lets gathering reach COMPLETE, which produces the end-of-candidates
                // signal below.
                sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
                bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
                rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
                iceTransportsType = PeerConnection.IceTransportsType.ALL
                continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE
            },
            object : PeerConnection.Observer {
                // Observer methods run on WebRTC threads; post moves delivery onto the call
                // thread.
                override fun onIceCandidate(c: IceCandidate) = post { if (!closed) events.iceCandidate(Ice(c.sdp, c.sdpMid, c.sdpMLineIndex)) }
                override fun onIceGatheringChange(s: PeerConnection.IceGatheringState) {
                    // A null candidate is sent to the events as the end-of-candidates marker.
                    if (s == PeerConnection.IceGatheringState.COMPLETE) post { if (!closed) events.iceCandidate(null) }
                }
                override fun onRenegotiationNeeded() = post { if (!closed) events.negotiationNeeded() }
                override fun onConnectionChange(s: PeerConnection.PeerConnectionState) =
                    post { if (!closed) events.connectionState(state(s)) }
                override fun onTrack(t: RtpTransceiver) {
                    val track = t.receiver.track() ?: return
                    // The Video wrapper is built on the WebRTC thread before posting; audio tracks
                    // are reported with a null video.
                    val video = (track as? VideoTrack)?.let { Video(it) }
                    post {
                        if (!closed) {
                            if (video != null) remoteVideo = video
                            events.remoteTrack(track.kind(), video)
                        }
                    }
                }
                override fun onSignalingChange(s: PeerConnection.SignalingState) {}
                override fun onIceConnectionChange(s: PeerConnection.IceConnectionState) {}
                override fun onIceConnectionReceivingChange(r: Boolean) {}
                override fun onIceCandidatesRemoved(c: Array<out IceCandidate>) {}
                override fun onAddStream(s: MediaStream) {}
                override fun onRemoveStream(s: MediaStream) {}
                override fun onDataChannel(d: DataChannel) {}
            }
        )) { "no peer connection" }

        // SDP results are delivered through [post].
        private fun observer(done: (String?) -> Unit) = object : SdpObserver {
            // Creation results are ignored, as the descriptions are set with the no-argument local
            // form; done gets null on success or a message, with a default when WebRTC gives none.
            override fun onCreateSuccess(d: SessionDescription) {}
            override fun onSetSuccess() { post { done(null) } }
            override fun onCreateFailure(e: String?) { post { done(e ?: "create failed") } }
            override fun onSetFailure(e: String?) { post { done(e ?: "set failed") } }
        }

        /**
         * Adds fresh audio and video transceivers, whereas adoptTransceivers only changes the
         * direction of ones that already exist.
         */
        override fun addTransceivers(videoReceiveOnly: Boolean) {
            if (closed) return
            pc.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO,
                RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.SEND_RECV))
            pc.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                RtpTransceiver.RtpTransceiverInit(videoDirection(videoReceiveOnly)))
        }

        private fun videoDirection(receiveOnly: Boolean) =
            if (receiveOnly) RtpTransceiver.RtpTransceiverDirection.INACTIVE else RtpTransceiver.RtpTransceiverDirection.SEND_RECV

        /**
         * Only the first non-stopped transceiver of a kind is ever used by setTracks, cap and the
         * stats query.
         */
        private fun findTransceiver(kind: MediaStreamTrack.MediaType): RtpTransceiver? =
            pc.transceivers.firstOrNull { it.mediaType == kind && !it.isStopped }

        override val hasTransceivers: Boolean
            get() = !closed && findTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) != null

        override fun setTracks(audio: MediaHandle?, video: MediaHandle?) {
            if (closed) return
            // takeOwnership is false, so the sender never disposes the track and the media object
            // keeps ownership. A dead or non-Video handle gives null, which stops sending on that
            // sender.
            findTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO)?.sender?.setTrack((audio as? Audio)?.track, false)
            findTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO)?.sender?.setTrack((video as? Video)?.takeIf { !it.dead }?.track, false)
        }

        override fun adoptTransceivers(videoReceiveOnly: Boolean) {
            if (closed) return
            findTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO)?.setDirection(RtpTransceiver.RtpTransceiverDirection.SEND_RECV)
            findTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO)?.setDirection(videoDirection(videoReceiveOnly))
        }

        override fun setLocalDescription(done: (String?) -> Unit) {
            // When closed, done runs synchronously on the caller's thread rather than through
            // post.
            if (closed) return done.invoke("closed")
            pc.setLocalDescription(observer(done))
        }

        override fun setRemoteDescription(d: Sdp, done: (String?) -> Unit) {
            if (closed) return done.invoke("closed")
            pc.setRemoteDescription(observer(done),
                SessionDescription(SessionDescription.Type.fromCanonicalForm(d.type), d.sdp))
        }

        override fun addIceCandidate(ice: Ice?) {
            if (closed || ice == null) return
            // A null candidate is skipped. A missing mid becomes an empty string and a missing
            // index 0, and add failures are ignored.
            pc.addIceCandidate(IceCandidate(ice.sdpMid ?: "", ice.sdpMLineIndex ?: 0, ice.candidate),
                object : AddIceObserver {
                    override fun onAddSuccess() {}
                    override fun onAddFailure(error: String?) {}
                })
        }

        override val localDescription: Sdp?
            get() = if (closed) null else pc.localDescription?.let { Sdp(it.type.canonicalForm(), it.description) }

        override val hasRemoteDescription: Boolean
            get() = !closed && pc.remoteDescription != null

        override val signaling: Signaling
            get() = if (closed) Signaling.CLOSED else when (pc.signalingState()) {
                PeerConnection.SignalingState.STABLE -> Signaling.STABLE
                PeerConnection.SignalingState.HAVE_LOCAL_OFFER -> Signaling.HAVE_LOCAL_OFFER
                PeerConnection.SignalingState.HAVE_REMOTE_OFFER -> Signaling.HAVE_REMOTE_OFFER
                PeerConnection.SignalingState.CLOSED -> Signaling.CLOSED
                else -> Signaling.OTHER
            }

        /**
         * Each encoding on the sender is capped and the parameters written back; without
         * setParameters the edits would have no effect.
         */
        override fun cap(audioBitrate: Int, videoBitrate: Int, videoFramerate: Int) {
            if (closed) return

            // Cap encoder output on the senders.
            findTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO)?.sender?.let { sender ->
                val params = sender.parameters
                for (encoding in params.encodings) {
                    encoding.maxBitrateBps = audioBitrate
                }
                sender.setParameters(params)
            }
            // Skipped when the video sender has no track. MAINTAIN_FRAMERATE makes the encoder
            // lower resolution rather than frame rate under pressure.
            findTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO)?.sender?.takeIf { it.track() != null }?.let { sender ->
                val params = sender.parameters
                for (encoding in params.encodings) {
                    encoding.maxBitrateBps = videoBitrate
                    encoding.maxFramerate = videoFramerate
                }
                params.degradationPreference = RtpParameters.DegradationPreference.MAINTAIN_FRAMERATE
                sender.setParameters(params)
            }
        }

        /**
         * Stats are filtered to the audio receiver; the first inbound-rtp entry's audioLevel is
         * posted, and a missing or non-Double value gives null.
         */
        override fun remoteAudioLevel(done: (Double?) -> Unit) {
            if (closed) return done.invoke(null)
            val recv = findTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO)?.receiver
                ?: return done.invoke(null)
            // Null unless the stats show an inbound-rtp audioLevel.
            pc.getStats(recv) { report ->
                val v = report.statsMap.values.firstOrNull { it.type == "inbound-rtp" }
                    ?.members?.get("audioLevel") as? Double
                post { done.invoke(v) }
            }
        }

        override fun restartIce() { if (!closed) pc.restartIce() }

        override fun close() {
            // Idempotent; closed is set first so posted callbacks stop, renderers showing remote
            // video are unbound before the connection is disposed.
            if (closed) return
            closed = true
            remoteVideo?.let { unbindTrack(it); it.dead = true }
            synchronized(lock) { peers.remove(this) }
            pc.dispose()
        }
    }

    companion object {
        /** Devices that take precedence over the earpiece for a call route. */
        private val HEADSETS = setOf(
            AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
            AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
            AudioDeviceInfo.TYPE_BLE_HEADSET)

        /**
         * One-to-one mapping of every PeerConnectionState onto PcState.
         */
        private fun state(s: PeerConnection.PeerConnectionState) = when (s) {
            PeerConnection.PeerConnectionState.NEW -> PcState.NEW
            PeerConnection.PeerConnectionState.CONNECTING -> PcState.CONNECTING
            PeerConnection.PeerConnectionState.CONNECTED -> PcState.CONNECTED
            PeerConnection.PeerConnectionState.DISCONNECTED -> PcState.DISCONNECTED
            PeerConnection.PeerConnectionState.FAILED -> PcState.FAILED
            PeerConnection.PeerConnectionState.CLOSED -> PcState.CLOSED
        }
    }
}
