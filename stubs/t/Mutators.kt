// Stands for foundation's MutatorMutex internals under their R8 names (the served MutatorMutex keeps
// them private; ProfileStateMachine's body 2 is its mutate): g0_2 the mutex, whose `a` holds the
// running mutator and `b` is its lock; f0_2 a mutator over its job (`a`); d0_2 MutatePriority; e0_2
// the "Mutation interrupted" cancellation; c_2 animation-core's Animatable.
package t

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

typealias d0_2 = androidx.compose.foundation.MutatePriority
typealias c_2 = Animatable<Any?, AnimationVector>

class e0_2(message: String, unused: Int) : CancellationException(message)

class f0_2(@JvmField val a: Job)

class g0_2 {
    @JvmField val a = AtomicReference<f0_2?>(null)
    @JvmField val b: Mutex = Mutex()
}
