// Stands for a bottom sheet's state under its R8 name (a plain stand-in): f the offset's animation
// (b its value, b(target) animates to it through the served Animatable), c.a whether it is shown.
package r2

import androidx.compose.animation.core.Animatable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class d_2(offset: Float) {
    @JvmField val f = Offset(offset)
    @JvmField val c = Shown()

    class Offset(start: Float) {
        private val real = Animatable(start)
        val b: Float get() = real.value

        @Suppress("UNCHECKED_CAST")
        fun b(target: Float, cont: Continuation<*>): Any? =
            suspend { real.animateTo(target) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)
    }

    class Shown {
        @JvmField val a = androidx.compose.runtime.mutableStateOf(false)
    }
}
