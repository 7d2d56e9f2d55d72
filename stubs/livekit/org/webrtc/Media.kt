/*
 * Stand-in for the livekit-prefixed WebRTC Android library (io.github.webrtc-sdk:android-prefixed,
 * package livekit.org.webrtc), whose native engine can't run on a JVM: tracks, sources, capturers,
 * renderers and the factory, with only the members the app's call code uses. Capturers, sources and
 * renderers accept what they are handed; an audio track carries its module's microphone level.
 */
package livekit.org.webrtc

import android.content.Context
import android.view.SurfaceView
import livekit.org.webrtc.audio.JavaAudioDeviceModule

abstract class MediaStreamTrack(private val kind: String) {
    enum class MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    @Volatile private var enabled = true
    @Volatile internal var disposed = false

    fun kind(): String = kind
    fun enabled(): Boolean = enabled
    /**
     * Always returns true here, whatever the previous state; the real call returns the result from
     * the native track.
     */
    fun setEnabled(enable: Boolean): Boolean { enabled = enable; return true }
    fun dispose() { disposed = true }
}

class AudioTrack internal constructor(private val source: AudioSource?) : MediaStreamTrack("audio") {
    /** What a receiver of this track hears: silence when disabled or disposed. */
    internal fun level(): Double = if (enabled() && !disposed) source?.level() ?: 0.0 else 0.0
}

interface VideoSink

class VideoTrack internal constructor() : MediaStreamTrack("video") {
    /**
     * Sinks are dropped here, so no frames ever reach them; the real track delivers its frames to
     * each added sink until it is removed.
     */
    fun addSink(sink: VideoSink) {}
    fun removeSink(sink: VideoSink) {}
}

class AudioSource internal constructor(private val adm: JavaAudioDeviceModule?) {
    @Volatile private var disposed = false
    internal fun level(): Double = if (disposed) 0.0 else adm?.level ?: 0.0
    fun dispose() { disposed = true }
}

interface CapturerObserver

class VideoSource internal constructor() {
    val capturerObserver: CapturerObserver = object : CapturerObserver {}
    fun dispose() {}
}

class MediaConstraints {
    class KeyValuePair(val key: String, val value: String)
    val mandatory = ArrayList<KeyValuePair>()
}

class MediaStream

class DataChannel

interface EglBase {
    interface Context

    val eglBaseContext: Context
    fun release()

    companion object {
        fun create(): EglBase = object : EglBase {
            override val eglBaseContext = object : Context {}
            override fun release() {}
        }
    }
}

object RendererCommon {
    interface RendererEvents
}

/** A renderer view; frames are not drawn. */
class SurfaceViewRenderer(context: Context) : SurfaceView(context), VideoSink {
    /**
     * Does nothing here; the real renderer sets up EGL drawing of the frames it receives.
     */
    fun init(sharedContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?) {}
    fun release() {}
}

class SurfaceTextureHelper private constructor() {
    fun dispose() {}
    companion object {
        fun create(threadName: String, sharedContext: EglBase.Context?): SurfaceTextureHelper = SurfaceTextureHelper()
    }
}

/** A camera that accepts its set-up and start, and delivers no frames. */
class CameraVideoCapturer internal constructor() {
    interface CameraEventsHandler

    fun initialize(helper: SurfaceTextureHelper?, context: Context, observer: CapturerObserver) {}
    /**
     * Starts nothing here; the real capturer begins handing camera frames to the observer given to
     * initialize.
     */
    fun startCapture(width: Int, height: Int, framerate: Int) {}
    fun stopCapture() {}
    fun dispose() {}
}

/** The device's cameras: one front and one back. */
abstract class CameraEnumerator {
    /**
     * Always the two names front and back here, where the real enumerator lists the device's
     * cameras.
     */
    val deviceNames: Array<String> get() = arrayOf("front", "back")
    fun isFrontFacing(deviceName: String): Boolean = deviceName == "front"
    fun createCapturer(deviceName: String, eventsHandler: CameraVideoCapturer.CameraEventsHandler?): CameraVideoCapturer? =
        if (deviceName in deviceNames) CameraVideoCapturer() else null
}

class Camera1Enumerator(captureToTexture: Boolean) : CameraEnumerator()

class Camera2Enumerator(context: Context) : CameraEnumerator() {
    companion object {
        /**
         * Always true here; the real check asks the device whether its cameras support the Camera2
         * API.
         */
        fun isSupported(context: Context): Boolean = true
    }
}

class DefaultVideoEncoderFactory(sharedContext: EglBase.Context?, enableIntelVp8Encoder: Boolean, enableH264HighProfile: Boolean)

class DefaultVideoDecoderFactory(sharedContext: EglBase.Context?)

class PeerConnectionFactory private constructor(private val adm: JavaAudioDeviceModule?) {
    @Volatile private var disposed = false

    class InitializationOptions private constructor() {
        class Builder internal constructor() {
            fun createInitializationOptions(): InitializationOptions = InitializationOptions()
        }
        companion object {
            fun builder(context: Context): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var adm: JavaAudioDeviceModule? = null
        fun setAudioDeviceModule(adm: JavaAudioDeviceModule): Builder = apply { this.adm = adm }
        fun setVideoEncoderFactory(factory: DefaultVideoEncoderFactory): Builder = this
        fun setVideoDecoderFactory(factory: DefaultVideoDecoderFactory): Builder = this
        fun createPeerConnectionFactory(): PeerConnectionFactory {
            check(initialized) { "PeerConnectionFactory.initialize was not called" }
            return PeerConnectionFactory(adm)
        }
    }

    fun createAudioSource(constraints: MediaConstraints): AudioSource = AudioSource(adm)
    fun createAudioTrack(id: String, source: AudioSource?): AudioTrack = AudioTrack(source)
    fun createVideoSource(isScreencast: Boolean): VideoSource = VideoSource()
    fun createVideoTrack(id: String, source: VideoSource?): VideoTrack = VideoTrack()

    fun createPeerConnection(config: PeerConnection.RTCConfiguration, observer: PeerConnection.Observer): PeerConnection? =
        if (disposed) null else PeerConnection(observer)

    fun dispose() { disposed = true }

    companion object {
        @Volatile private var initialized = false
        fun initialize(options: InitializationOptions) { initialized = true }
        fun builder(): Builder = Builder()
    }
}
