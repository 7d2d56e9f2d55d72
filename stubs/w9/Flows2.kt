// Stand for kotlinx flow names under their R8 names: z_2 a state flow, which never completes;
// s_2.f is Flow.first(predicate), called with its continuation spelled out.
@file:Suppress("UNCHECKED_CAST")
package w9

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

typealias z_2 = kotlinx.coroutines.flow.StateFlow<Any?>

object s_2 {
    @JvmStatic fun f(flow: Flow<*>, predicate: (Any?) -> Boolean, cont: Continuation<*>): Any? =
        suspend { (flow as Flow<Any?>).first(predicate) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)
}
