/*
 * Stand-in for livekit.org.webrtc.audio.JavaAudioDeviceModule (the WebRTC library's audio I/O; see
 * ../Media.kt). There is no microphone here: record() stands for what the microphone hears, and the
 * modules open now are listed in `live`, oldest first, so a test can speak into one.
 */
package livekit.org.webrtc.audio

import android.content.Context
import android.media.AudioAttributes
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.sqrt

class JavaAudioDeviceModule private constructor(private val samplesReady: SamplesReadyCallback?) {
    class AudioSamples(val data: ByteArray)

    fun interface SamplesReadyCallback {
        fun onWebRtcAudioRecordSamplesReady(samples: AudioSamples)
    }

    class Builder internal constructor() {
        private var callback: SamplesReadyCallback? = null
        fun setUseHardwareAcousticEchoCanceler(use: Boolean): Builder = this
        fun setUseHardwareNoiseSuppressor(use: Boolean): Builder = this
        fun setAudioAttributes(attributes: AudioAttributes): Builder = this
        fun setSamplesReadyCallback(callback: SamplesReadyCallback): Builder = apply { this.callback = callback }
        fun createAudioDeviceModule(): JavaAudioDeviceModule = JavaAudioDeviceModule(callback).also { live.add(it) }
    }

    /** RMS (0..1) of the last recorded 16-bit PCM. */
    @Volatile internal var level = 0.0

    /** Test control: the microphone hears [pcm] (16-bit little-endian), until the next call. */
    fun record(pcm: ByteArray) {
        var sum = 0.0
        for (i in 0 until pcm.size / 2) {
            val v = ((pcm[2 * i + 1].toInt() shl 8) or (pcm[2 * i].toInt() and 0xFF)).toShort() / 32768.0
            sum += v * v
        }
        level = if (pcm.size < 2) 0.0 else sqrt(sum / (pcm.size / 2))
        samplesReady?.onWebRtcAudioRecordSamplesReady(AudioSamples(pcm))
    }

    fun release() { live.remove(this); level = 0.0 }

    companion object {
        val live = CopyOnWriteArrayList<JavaAudioDeviceModule>()
        fun builder(context: Context): Builder = Builder()
        fun isBuiltInAcousticEchoCancelerSupported(): Boolean = false
        fun isBuiltInNoiseSuppressorSupported(): Boolean = false
    }
}
