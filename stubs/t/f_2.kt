// Stands for androidx.compose.animation.core's AnimateAsStateKt under its R8 name: b is
// animateFloatAsState(target, spec, label) in compiled form, its State read as flow.state.j2_2. The
// first commit's copy of it, animation.transition.FloatAnimations, does the work over the served
// Animatable; a served spec is handed to it as a FiniteSpec.
package t

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import animation.transition.FiniteSpec
import animation.transition.FloatAnimations

object f_2 {
    @JvmStatic
    fun b(target: Float, spec: AnimationSpec<Float>, label: String, composer: Composer, changed: Int): flow.state.j2_2 {
        val finite = spec as? FiniteSpec ?: FiniteSpec.Served(spec as FiniteAnimationSpec<*>)
        return u0.StateView.of(FloatAnimations.animateFloatOrDefault(target, finite, label, u0.e0_2.of(composer), changed))
    }
}
