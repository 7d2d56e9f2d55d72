// Foundation's selection-handle lambdas under the names LambdaDispatch gives them (internal in the
// served foundation, and desktop has no handles or magnifier): plain stand-ins. StateLambda (kind 8)
// clears the handle's holder when it leaves; PointerLambda (kind 2) takes no gestures;
// ComposedLambda (kind 7) leaves the modifier as it is.
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class StateLambda(private val holder: u0.u0_2, private val kind: Int) : j9.c_2 {
    override fun invoke(p1: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {
            holder.value = null
        }
    }
}

class PointerLambda(private val scope: Any?, private val holder: u0.u0_2, private val state: Any?, private val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {}
}

class ComposedLambda(private val kind: Int, private val position: j9.a_2, private val measure: j9.c_2) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = p1
}
