// Plain stand-ins for foundation's scrollable node (y1_2, internal to the served foundation) and its
// semantics scroll (x1_2): z0() is the node's coroutine scope, and x1_2 the coroutine that scrolls
// it by (x, y).
package x

import kotlinx.coroutines.CoroutineScope

interface y1_2 {
    fun z0(): CoroutineScope

    suspend fun scrollBy(x: Float, y: Float)
}

class x1_2(private val state: y1_2, private val x: Float, private val y: Float, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.scrollBy(x, y)
}
