/*
 * Runs drag detection on a pointer input scope with two callback objects and a drag lambda. All
 * three share one FloatRef, so they see the same running position.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import gestures.DragGestures
import kotlin.jvm.internal.Ref
import flow.state.BooleanState
import flow.state.IntCounter
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.play.PlayerUi

/** Pointer handler that turns drag gestures into seek positions for the player. */
class PlayerGestureHandler(@JvmField val state: BooleanState?, @JvmField val host: PlayerHost?, @JvmField val ui: PlayerUi?, @JvmField val dragState: BooleanState?, @JvmField val sliderState: IntCounter?) : PointerInputEventHandler {

    /**
     * Each invocation makes a fresh position. ui and sliderState are force-unwrapped only when a
     * drag callback fires, and a null in either throws at that point.
     */
    override suspend fun PointerInputScope.invoke() {
        val position = Ref.FloatRef()
        DragGestures.detectDrags(
            this,
            DragCallbacks(2, position, state),
            SeekCallbacks(7, host, position),
            { change: Any?, amount: Any? -> dragSeek(position, this, ui!!, dragState, sliderState!!, change as PointerInputChange, amount as Float) },
        )
    }
}
