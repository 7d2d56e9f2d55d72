// Stands for kotlin.coroutines.jvm.internal.SuspendLambda under the name resume.SuspendBlock, as the
// app's launched blocks (SessionRouteCoroutine) extend it: create makes the copy a launch runs and
// invokeSuspend is its body, given the raw result. Resuming one runs its body and hands what it
// returns (or throws) to the completion, as kotlin's does.
package resume

import async.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendBlock(val arity: Int, private val completion: Continuation?) : Continuation {
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(o: Any?, completion: Continuation?): Continuation

    abstract fun invokeSuspend(o: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
    }
}
