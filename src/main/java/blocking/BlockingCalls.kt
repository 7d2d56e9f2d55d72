package blocking

import app.action.Action0
import app.ui.CoroutineTask
import app.work.BlockingCall
import coroutines.ScopeOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Blocking calls of the core, run on their owner's dispatcher where cancellation interrupts them (CoroutineTask's kind 7). */
object BlockingCalls {
    @JvmStatic
    suspend fun run(owner: ScopeOwner, call: Action0): Any? =
        withContext(owner.dispatcher, CoroutineTask(BlockingCall { call.invoke() }, null, 7) as suspend CoroutineScope.() -> Any?)
}
