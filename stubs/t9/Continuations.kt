@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stands for kotlinx.coroutines' CancellableContinuationImpl under its R8 name: the type, and k(mode,
// delegate) building one as suspendCancellableCoroutine does, with q() initCancellability, s(handler)
// invokeOnCancellation and p() getResult.
package t9

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl

typealias k = kotlinx.coroutines.CancellableContinuation<Any?>

fun k(mode: Int, delegate: Continuation<*>): Cancellable = Cancellable(CancellableContinuationImpl(delegate as Continuation<Any?>, mode))

class Cancellable internal constructor(private val real: CancellableContinuationImpl<Any?>) {
    fun q() = real.initCancellability()
    fun s(handler: (Throwable?) -> Unit) = real.invokeOnCancellation(handler)
    fun p(): Any? = real.getResult()
}
