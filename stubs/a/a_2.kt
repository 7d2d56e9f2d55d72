@file:Suppress("UNCHECKED_CAST")
// Stands for R8's merged static holder a.a_2; `m` is kotlinx withContext called with its continuation
// spelled out, `b` Coil's check on a pixel dimension; `g` content laid out in a Box over a modifier
// and a state (which library's is unsure; the state, flow.state.k1_2, is plain).
package a

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object a_2 {
    /** Box(modifier) { content }. */
    @JvmStatic fun g(modifier: k1.o_2, state: flow.state.k1_2, content: e1.g_2, composer: u0.e0_2, changed: Int) = compose.drawIn(composer) {
        androidx.compose.foundation.layout.Box(modifier) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
    }

    /** Coil's check on a pixel dimension: it must be positive. */
    @JvmStatic fun b(px: Int) = require(px > 0) { "px must be > 0." }

    @JvmStatic fun m(context: CoroutineContext, block: Any, cont: Continuation<*>): Any? =
        suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)
}
