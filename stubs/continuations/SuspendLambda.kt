// Stands for kotlin.coroutines.jvm.internal.SuspendLambda under the name app/flow's CoroutineBlock
// extends: resume.SuspendBlock with create typed on coroutines.Continuation.
package continuations

import coroutines.Continuation

abstract class SuspendLambda(arity: Int, completion: Continuation?) : resume.SuspendBlock(arity, completion), Continuation {
    abstract fun create(o: Any?, completion: Continuation?): Continuation

    override fun create(o: Any?, completion: async.Continuation?): async.Continuation =
        create(o, completion?.let { it as? Continuation ?: Continuation.Of(it) })
}
