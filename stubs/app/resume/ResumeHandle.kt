// Stands for kotlin.coroutines' Continuation as the app's R8-merged Java lambdas name it.
package app.resume

import kotlin.coroutines.Continuation

interface ResumeHandle : Continuation<Any?> {
    /** [continuation] under this name. */
    class Of(continuation: Continuation<Any?>) : ResumeHandle, Continuation<Any?> by continuation
}
