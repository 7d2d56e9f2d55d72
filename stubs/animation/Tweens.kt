// Stand for animation-core's infinite-transition internals that MultiAction kind 3 updates:
// TweenState is an infinite transition's TransitionAnimationState (its bounds, animation and
// running flags are internal in the served one), TweenAnimation its TargetBasedAnimation,
// CurveSpec a Float AnimationSpec and Converters.FLOAT Float's VectorConverter.
package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

interface CurveSpec : AnimationSpec<Float>

object Converters {
    @JvmField val FLOAT: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}

class TweenAnimation(spec: CurveSpec, converter: TwoWayConverter<Float, AnimationVector1D>, start: Float, end: Float, velocity: AnimationVector1D?) {
    val animation = TargetBasedAnimation(spec, converter, start, end, velocity)
}

class TweenState {
    @JvmField var from: Float? = null
    @JvmField var to: Float? = null
    @JvmField var animation: TweenAnimation? = null
    @JvmField val status = Status()
    @JvmField var finished = false
    @JvmField var changed = false

    class Status {
        @JvmField val running: MutableState<Boolean> = mutableStateOf(false)
    }
}
