// Stands for the runtime's RememberedCoroutineScope under its R8 name, the scope
// rememberCoroutineScope keeps: w() cancels it when it leaves the composition.
package flow.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

open class d0_2(parent: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext = parent + Job(parent[Job])

    fun w() = coroutineContext.cancel(kotlinx.coroutines.CancellationException("The coroutine scope left the composition"))
}
