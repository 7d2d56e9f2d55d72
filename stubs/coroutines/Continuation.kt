// Stands for kotlin.coroutines' Continuation as app/flow's CoroutineBlock names it.
package coroutines

interface Continuation : kotlin.coroutines.Continuation<Any?> {
    /** [continuation] under this name. */
    class Of(continuation: kotlin.coroutines.Continuation<Any?>) : Continuation, kotlin.coroutines.Continuation<Any?> by continuation
}
