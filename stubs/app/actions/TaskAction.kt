// Stands for media3's session task lambdas (TaskRunnable kinds 6 and 7): kind 18 runs a session
// task against the session's api.
package app.actions

import app.session.SessionTask

class TaskAction(@JvmField val kind: Int, @JvmField val api: Any?, @JvmField val task: Any?) : Runnable {
    override fun run() {
        (task as? SessionTask)?.run(api)
    }
}
