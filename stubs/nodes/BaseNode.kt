// Stands for Compose's Modifier.Node under the name app/flow's CoordinatorNode extends: `attached`
// follows onAttach/onDetach, shouldMeasure is shouldAutoInvalidate, and as g0.h_2 (b_2.x's node) it
// asks its ancestors to bring a rectangle into view (DelegatableNode.bringIntoView).
package nodes

import androidx.compose.ui.Modifier
import androidx.compose.ui.relocation.bringIntoView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class BaseNode : Modifier.Node(), g0.h_2 {
    @JvmField var attached = false

    open fun shouldMeasure(): Boolean = true

    override val shouldAutoInvalidate: Boolean get() = shouldMeasure()

    override fun onAttach() {
        attached = true
    }

    override fun onDetach() {
        attached = false
    }

    /** [arg]: the rectangle's source (a j9.a_2 giving a geometry.Measurement or null), or null for the whole node. */
    override fun run(arg: Any?, cont: Continuation<Any?>): Any? {
        val source = arg as j9.a_2?
        val bounds = source?.let { { (it.invoke() as geometry.Measurement?)?.toRect() } }
        return suspend { bringIntoView(bounds) }.startCoroutineUninterceptedOrReturn(cont)
    }
}
