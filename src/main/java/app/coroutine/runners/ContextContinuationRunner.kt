/*
 * Wraps a two-argument block as a continuation that carries an explicit coroutine context. The
 * first resume runs the block with the receiver and this continuation, and a later resume ends
 * with the block's value. The suppressions allow extending the library's internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine.runners

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Same as ContinuationRunner, for a completion that carries its own context.
class ContextContinuationRunner(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Any?, Any?) -> Any?,
    private val receiver: Continuation<*>,
) : ContinuationImpl(completion, context) {

    /**
     * Step 0 runs the block, step 1 waits for its resumption, and step 2 means finished; any
     * further resume throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.throwOnFailure()
                return block(receiver, this)
            }

            1 -> {
                label = 2
                return result.getOrThrow()
            }

            else -> error("This coroutine had already completed")
        }
    }
}
