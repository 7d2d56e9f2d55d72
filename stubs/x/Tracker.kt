// Stands for foundation's internal ScrollingLogic (a scrollable's scroll and fling on one axis) under
// the name x.Tracker, over a served ScrollableState and FlingBehavior: state.dispatch is
// dispatchRawDelta, state.isScrolling isScrollInProgress; fling runs the fling behaviour in a scroll
// and answers the velocity left. Offsets and velocities are packed longs (h3.TimeValue).
package x

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import h3.TimeValue

class Tracker(scrollable: ScrollableState, val orientation: Orientation, val reverseDirection: Boolean, val flingBehavior: FlingBehavior) {
    class State(val scrollable: ScrollableState) {
        val isScrolling get() = scrollable.isScrollInProgress

        fun dispatch(delta: Float) = scrollable.dispatchRawDelta(delta)
    }

    val state = State(scrollable)
    var isFlinging = false

    fun reverse(delta: Float) = if (reverseDirection) -delta else delta

    fun toDelta(packed: Long) = if (orientation == Orientation.Horizontal) TimeValue.x(packed) else TimeValue.y(packed)

    fun toOffset(delta: Float) = if (orientation == Orientation.Horizontal) TimeValue.pack(delta, 0f) else TimeValue.pack(0f, delta)

    suspend fun fling(velocity: Long): TimeValue {
        isFlinging = true
        try {
            var left = 0f
            state.scrollable.scroll { left = with(flingBehavior) { performFling(reverse(toDelta(velocity))) } }
            return TimeValue(toOffset(reverse(left)))
        } finally {
            isFlinging = false
        }
    }
}
