// Stands for animation-core's animate*AsState launch under its R8 name: one target's animation, to
// [value] with the spec in [spec] (when it is not the target already), then the finished listener in
// [listener] with the value reached.
package ab

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
fun s_2(value: Any?, animatable: t.c_2, spec: u0.u0_2, listener: u0.u0_2, completion: Any?): suspend CoroutineScope.() -> Unit = {
    if (value != animatable.targetValue) {
        animatable.animateTo(value, spec.value as AnimationSpec<Any?>)
        (listener.value as ((Any?) -> Unit)?)?.invoke(animatable.value)
    }
}
