@file:Suppress("UNCHECKED_CAST")
// Stands for R8's merged static holder a.a_2; `m` is kotlinx withContext called with its continuation
// spelled out, `b` Coil's check on a pixel dimension.
package a

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object a_2 {
    /** Coil's check on a pixel dimension: it must be positive. */
    @JvmStatic fun b(px: Int) = require(px > 0) { "px must be > 0." }

    @JvmStatic fun m(context: CoroutineContext, block: Any, cont: Continuation<*>): Any? =
        suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)
}
