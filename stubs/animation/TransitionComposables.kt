@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stands for androidx.compose.animation.core's TransitionKt under the name
// animation.TransitionComposables: animate is the step a transition's animation takes each
// composition (its initial and target values while seeking, else its target), in compiled form.
package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect

object TransitionComposables {
    fun animate(transition: animation.transition.Transition?, scope: Scope?, start: Float?, end: Float?, spec: TransitionSpec?, composer: Composer, changed: Int) {
        val made: @Composable () -> Unit = {
            SideEffect {
                val animation = scope as Transition<Any?>.TransitionAnimationState<Float, AnimationVector1D>
                val animationSpec = spec as FiniteAnimationSpec<Float>
                if (transition!!.isSeeking) animation.updateInitialAndTargetValue(start!!, end!!, animationSpec)
                else animation.updateTargetValue(end!!, animationSpec)
            }
        }
        (made as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
