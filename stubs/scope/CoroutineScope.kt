// Stands for kotlinx.coroutines' CoroutineScope, coroutineScope and launch under the names app/flow's
// CoroutineBlock and CoordinatorNode use: the scope a block is given is kotlinx's, under this name.
package scope

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

interface CoroutineScope : kotlinx.coroutines.CoroutineScope {
    class Of(scope: kotlinx.coroutines.CoroutineScope) : CoroutineScope, kotlinx.coroutines.CoroutineScope by scope
}

object CoroutineBuilders {
    /** coroutineScope: runs [block] (a j9.e_2 over the scope and its continuation) in a child scope. */
    @JvmStatic
    fun coroutineScope(block: j9.e_2, cont: kotlin.coroutines.Continuation<Any?>): Any? = suspend {
        kotlinx.coroutines.coroutineScope {
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(CoroutineScope.Of(this), coroutines.Continuation.Of(it)) }
        }
    }.startCoroutineUninterceptedOrReturn(cont)

    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job = t9.z_2.s(scope, context, block, mask)
}
