package blocking

import app.action.Action0
import coroutines.ScopeOwner
import kotlinx.coroutines.withContext

/** Blocking calls of the core, run on their owner's dispatcher. */
object BlockingCalls {
    @JvmStatic
    suspend fun run(owner: ScopeOwner, call: Action0): Any? = withContext(owner.dispatcher) { call.invoke() }
}
