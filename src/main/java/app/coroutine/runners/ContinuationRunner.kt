/*
 * Adapts a two-argument block into a continuation built on RestrictedContinuationImpl, which
 * carries no coroutine context of its own. It follows the same two-step flow as the context
 * variant, so the block's later resumption finishes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine.runners

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Runs [block] with [receiver] on the first resume; the second resume hands back its result.
class ContinuationRunner(
    private val block: (Any?, Any?) -> Any?,
    completion: Continuation<Any?>,
    private val receiver: Continuation<*>,
) : RestrictedContinuationImpl(completion) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // A failure passed to the first resume is rethrown before the block runs, so the
                // block never receives it.
                result.throwOnFailure()
                return block(receiver, this)
            }

            1 -> {
                label = 2
                // getOrThrow passes on the block's eventual value or rethrows its exception.
                return result.getOrThrow()
            }

            else -> error("This coroutine had already completed")
        }
    }
}
