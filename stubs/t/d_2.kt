// Stands for animation-core's static helpers under their R8 name, handing on to the served ones:
// m builds a spring with the given damping ratio and visibility threshold, f is
// AnimationState.animateTo (called with its continuation spelled out), n is
// tween(durationMillis, delay, easing) in its defaults form, where mask bit 2 leaves the delay at 0
// and bit 4 the easing at FastOutSlowInEasing; k is a context's duration scale (its
// MotionDurationScale, 1 when it has none).
@file:Suppress("UNCHECKED_CAST")
package t

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object d_2 {
    @JvmStatic fun m(dampingRatio: Int, visibilityThreshold: Float): animation.transition.k0_2 =
        spring(dampingRatio.toFloat(), visibilityThreshold = visibilityThreshold)

    @JvmStatic fun f(state: k, target: Float, spec: animation.transition.k0_2, sequential: Boolean, block: Any?, cont: Continuation<*>, mask: Int): Any? =
        suspend {
            state.animateTo(target, spec, sequential, (block ?: {}) as AnimationScope<Float, AnimationVector1D>.() -> Unit)
        }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)

    @JvmStatic
    fun n(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<Float> =
        tween(durationMillis, easing = if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)

    @JvmStatic fun k(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}
