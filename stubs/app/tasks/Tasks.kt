// Stands for kotlinx.coroutines' launch under the name app.tasks.Tasks (start is launch with the
// defaults' mask), handing on to t9.z_2.s.
package app.tasks

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object Tasks {
    @JvmStatic fun start(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job = t9.z_2.s(scope, context, block, mask)
}
