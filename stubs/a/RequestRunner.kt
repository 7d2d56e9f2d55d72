// Stands for kotlinx.coroutines' withContext under a descriptive name: runs a blocking request on
// the given dispatcher and hands back its result.
package a

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

object RequestRunner {
    suspend fun runOn(dispatcher: CoroutineContext, request: () -> Any?): Any? = withContext(dispatcher) { request() }
}
