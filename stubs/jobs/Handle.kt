// Stands for a library controller's request (Handle) and its implementation (Impl), which is
// completed with a value; Impl hands on to kotlinx's CompletableDeferred.
package jobs

import kotlinx.coroutines.CompletableDeferred

interface Handle

open class Impl : Handle {
    val result = CompletableDeferred<Any?>()

    fun complete(value: Any?): Boolean = result.complete(value)
}
