package tv.dorvonor.core.room

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

// A Loop backed by a single daemon-thread scheduled executor.
class ExecutorLoop(name: String) : Loop {
    /**
     * A daemon thread, so the loop never keeps the JVM alive. With one thread, posted tasks run
     * one at a time, in order.
     */
    private val ex = ScheduledThreadPoolExecutor(1) { runnable ->
        Thread(runnable, name).apply { isDaemon = true }
    }

    init {
        // Remove canceled tasks from the queue right away instead of when
        // their delay lapses.
        ex.removeOnCancelPolicy = true
    }

    override fun now(): Long = System.currentTimeMillis()

    override fun after(delayMs: Long, fn: () -> Unit): Cancel {
        val task = ex.schedule(Runnable { fn() }, delayMs, TimeUnit.MILLISECONDS)
        // false: a task that is already running is not interrupted.
        return Cancel { task.cancel(false) }
    }

    override fun post(fn: () -> Unit) {
        ex.execute(fn)
    }

    companion object {
        /** after's task (app.player.DispatchRunnable kind 8): runs [fn]. */
        @JvmStatic
        fun runAfter(fn: () -> Any?) {
            fn()
        }

        /** post's task (app.player.DispatchRunnable kind 9): runs [fn]. */
        @JvmStatic
        fun runPosted(fn: () -> Any?) {
            fn()
        }
    }
}
