package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import flow.state.BooleanState
import flow.state.IntCounter
import kotlin.jvm.internal.Ref
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.play.PlayerUi

// DispatchLambda's kinds 0 and 1 (PointerGesture's modes 0 and 1 build them), the player screen's taps:
// a double tap on the picture seeks by its side, and a tap on the progress bar seeks there; and
// PlayerControlsContent's kind 0 with the drag's callbacks, which PlayerGestureHandler hands a drag.

/** A double tap at [o] seeks 10 s back on the left half of [layout], forward on the right, and shows the controls. */
fun doubleTapSeek(playerHost: PlayerHost, layout: PointerInputScope, shownState: MutableState<Any?>, counter: u0.a1_2, o: Any?) {
    // For a width of 1080, a tap at x = 300 is under 540 and seeks back 10000 ms.
    // Tapping the left half seeks back, the right half seeks forward.
    playerHost.seekBy(
        if ((o as Offset).x <
            (layout.size.width / 2).toFloat()
        ) -10000L else 10000L
    )
    // shownState is set on every tap and counter goes up by one, so two taps in a row
    // still differ in state.
    shownState.value = true
    setIntState(counter, counter.h() + 1)
}

/** A tap at [o] on the bar seeks to the same fraction of the duration, then [onSeek]. */
fun tapSeek(playerHost: PlayerHost, layout: PointerInputScope, playerUi: PlayerUi, onSeek: () -> Any?, o: Any?) {
    // Maps the tap's x to the same fraction of durationMs. At x = 270 on a width of
    // 1080 with 600000 ms, this seeks to 150000 ms. The division is done in Float
    // because the dividend is a Float.
    playerHost.seekTo(
        ((o as Offset).x /
            layout.size.width * playerUi.durationMs).toLong()
    )
    // onSeek runs only after seekTo has been issued.
    onSeek.invoke()
}

/** A drag across the picture moves [position] by the same fraction of the duration, and shows the controls. */
fun dragSeek(position: Ref.FloatRef, scope: PointerInputScope, ui: PlayerUi, state: BooleanState?, counter: IntCounter, change: PointerInputChange, dragAmount: Float): Any? {
    // Consumes the change so other pointer handlers do not also act on this drag.
    change.consume()
    // Maps the drag distance across the width to a seek position clamped to the duration.
    val previous = position.element
    // Example: width 1000, durationMs 60000, previous 10000 and a drag of 250 give
    // 250/1000*60000 + 10000 = 25000. A drag of -500 gives -20000, which is clamped to
    // 0. The fraction is cut by toLong before clamping.
    position.element = (dragAmount / scope.size.width * ui.durationMs + previous).toLong().coerceIn(0L, ui.durationMs).toFloat()
    // Runs on every drag event, so the counter counts events, not pixels.
    state?.value = true
    setIntState(counter, counter.intValue + 1)
    return Unit
}

/** A drag's start: kind 2 starts [position] at the playing position [state] holds. */
class DragCallbacks(private val kind: Int, private val position: Ref.FloatRef, private val state: BooleanState?) : j9.c_2 {
    override fun invoke(p1: Any?): Any? {
        position.element = (state!!.value as Number).toFloat()
        return Unit
    }
}

/** A drag's end: kind 7 seeks [host] to [position]. */
class SeekCallbacks(private val kind: Int, private val host: PlayerHost?, private val position: Ref.FloatRef) : j9.a_2 {
    override fun invoke(): Any? {
        host!!.seekTo(position.element.toLong())
        return Unit
    }
}
