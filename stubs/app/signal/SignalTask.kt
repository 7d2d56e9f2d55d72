// Stands for media3's audio sink signal lambda (TaskRunnable kind 18): tells the listener its
// track is released.
package app.signal

import app.media.ReleaseListener

class SignalTask(private val kind: Int, private val listener: ReleaseListener) : Runnable {
    override fun run() = listener.onReleased()
}
