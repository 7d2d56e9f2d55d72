// Stands for kotlinx.coroutines' private ThreadState (runInterruptible's watch on its job) under its
// R8 name: while the block works (state 0) a cancellation of the job interrupts the thread that
// made it (to 2, interrupting, then 3, interrupted); l() ends the watch (to 1, finished, or clears a
// delivered interrupt). o is the state's updater, n the job's completion handle, m a bad state.
package t9

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle

class t1_2 : (Throwable?) -> Unit {
    private val target: Thread = Thread.currentThread()
    @JvmField @Volatile var state = 0
    @JvmField var n: DisposableHandle? = null

    override fun invoke(cause: Throwable?) {
        while (true) {
            val s = state
            when (s) {
                0 -> if (o.compareAndSet(this, s, 2)) {
                    target.interrupt()
                    state = 3
                    return
                }
                1, 2, 3 -> return
                else -> m(s)
            }
        }
    }

    fun l() {
        while (true) {
            val s = state
            when (s) {
                0 -> if (o.compareAndSet(this, s, 1)) {
                    n?.dispose()
                    return
                }
                2 -> {}
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> m(s)
            }
        }
    }

    companion object {
        @JvmField val o: AtomicIntegerFieldUpdater<t1_2> = AtomicIntegerFieldUpdater.newUpdater(t1_2::class.java, "state")

        @JvmStatic fun m(state: Int): Nothing = error("Illegal state $state")
    }
}
