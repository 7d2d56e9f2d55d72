// Stand for animation-core's Animation, AnimationScope and AnimationState under the names
// SemanticsLambda's frame kinds use. Frames.step is animation-core's private
// doAnimationFrameWithScale; the scope's and state's setters are internal there, so their values
// are kept here.
package animation

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationVector

typealias FrameAnimation = Animation<Any?, AnimationVector>

open class FrameState {
    var value: Any? = null
    var lastFrameTimeNanos = 0L
    var finishedTimeNanos = Long.MIN_VALUE
    var isRunning = true
}

class FrameScope(val startTimeNanos: Long) : FrameState()

object Frames {
    fun step(scope: FrameScope, frameTime: Long, scale: Float, anim: FrameAnimation, state: FrameState, block: (Any?) -> Any?) {
        val playTime = if (scale == 0f) anim.durationNanos else ((frameTime - scope.startTimeNanos) / scale).toLong()
        scope.lastFrameTimeNanos = frameTime
        scope.value = anim.getValueFromNanos(playTime)
        if (anim.isFinishedFromNanos(playTime)) {
            scope.finishedTimeNanos = frameTime
            scope.isRunning = false
        }
        state.value = scope.value
        state.lastFrameTimeNanos = frameTime
        state.finishedTimeNanos = scope.finishedTimeNanos
        state.isRunning = scope.isRunning
        block(scope)
    }
}
