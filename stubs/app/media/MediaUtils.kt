// Stands for media3's Util.postOrRun and an audio track's release listener (TaskRunnable kinds 7
// and 18).
package app.media

import android.os.Handler
import android.os.Looper

object MediaUtils {
    /** Runs [task] at once on [handler]'s thread, else posts it there. */
    @JvmStatic fun postOrRun(handler: Handler, task: Runnable): Boolean {
        if (!handler.looper.thread.isAlive) return false
        if (handler.looper == Looper.myLooper()) {
            task.run()
            return true
        }
        return handler.post(task)
    }
}

fun interface ReleaseListener {
    fun onReleased()
}
