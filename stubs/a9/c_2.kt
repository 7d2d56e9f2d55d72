@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl under its R8 name: invokeSuspend is
// renamed `k` and gets the raw result value.
package a9

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class c_2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    abstract fun k(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = k(result.value)
}
