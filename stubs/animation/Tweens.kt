// Stand for animation-core's infinite-transition internals that MultiAction kind 3 updates:
// TweenState is an infinite transition's TransitionAnimationState (its bounds, animation and
// running flags are internal in the served one), TweenAnimation its TargetBasedAnimation,
// CurveSpec a Float AnimationSpec and Converters.FLOAT Float's VectorConverter. DispatchLambda's
// kind 5 (the transition's frame) reads them under R8 names: TweenState's k is its value, l its
// animation (c the target, f the value and e whether it ended at a play time), m finished, n
// changed (start on the next frame), o its play-time offset, p.b the running flag; TweenState is
// also animation.GroupAnimation (t.a0_2), the entry of an animation.AnimationGroup.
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
    val c: Float get() = animation.targetValue
    fun f(playTimeNanos: Long): Float = animation.getValueFromNanos(playTimeNanos)
    fun e(playTimeNanos: Long): Boolean = animation.isFinishedFromNanos(playTimeNanos)
}

class TweenState {
    @JvmField var from: Float? = null
    @JvmField var to: Float? = null
    @JvmField var animation: TweenAnimation? = null
    @JvmField val status = Status()
    @JvmField var finished = false
    @JvmField var changed = false
    @JvmField val k: MutableState<Any?> = mutableStateOf(null)
    @JvmField var o = 0L
    val l: TweenAnimation get() = animation!!
    var m: Boolean get() = finished; set(value) { finished = value }
    var n: Boolean get() = changed; set(value) { changed = value }
    val p: Status get() = status

    class Status {
        @JvmField val running: MutableState<Boolean> = mutableStateOf(false)
        val b: MutableState<Boolean> get() = running
    }
}
