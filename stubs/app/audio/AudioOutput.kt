// Stands for media3's DefaultAudioSink's shared release bookkeeping (TaskRunnable kind 18).
package app.audio

import java.util.concurrent.ExecutorService

object AudioOutput {
    @JvmField val releaseLock = Any()
    @JvmField var pendingReleaseCount = 0
    @JvmField var releaseExecutor: ExecutorService? = null
}
