// Stands for a second copy of foundation's MutatorMutex internals under R8 names (ProfileStateMachine's
// body 3 is its mutate): e1_2 the mutex (`a` the running mutator, `b` the lock; the static `a`
// installs a mutator, interrupting a running one of no higher priority), c1_2 a mutator, a1_2
// MutatePriority.
package v

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

typealias a1_2 = androidx.compose.foundation.MutatePriority

class c1_2(@JvmField val priority: a1_2, @JvmField val job: Job)

class e1_2 {
    @JvmField val a = AtomicReference<c1_2?>(null)
    @JvmField val b: Mutex = Mutex()

    companion object {
        @JvmStatic
        fun a(mutex: e1_2, mutator: c1_2) {
            while (true) {
                val current = mutex.a.get()
                if (current != null && mutator.priority < current.priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
                if (mutex.a.compareAndSet(current, mutator)) {
                    current?.job?.cancel(t.e0_2("Mutation interrupted", 0))
                    return
                }
            }
        }
    }
}
