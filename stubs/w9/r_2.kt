// Stands for kotlinx.coroutines.flow.Flow under the R8 name whose static j is collect (called with
// its continuation spelled out).
@file:Suppress("UNCHECKED_CAST")
package w9

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface r_2 : Flow<Any?> {
    companion object {
        /** Flow.collect */
        @JvmStatic fun j(flow: Flow<Any?>, collector: FlowCollector<Any?>, cont: Continuation<*>): Any? =
            suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
    }
}
