// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl under the name the app's compiled
// continuations (app/browse's *Continuation) extend: invokeSuspend is `resume`, handed the raw result.
package app.coroutines

import kotlin.coroutines.Continuation

abstract class ContinuationBase(completion: Continuation<Any?>?) : a9.c_2(completion) {
    abstract fun resume(value: Any?): Any?

    final override fun k(result: Any?): Any? = resume(result)
}
