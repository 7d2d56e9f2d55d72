package playback

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.FlowCollector
import viewmodel.PlayerViewModel

/** Whether the player's controls show. */
class ControlsState {
    val shown = mutableStateOf(false)
}

/** Whether an overlay covers the player. */
class OverlayState {
    val shown = mutableStateOf(false)
}

/** The video surface's size, once laid out. */
class SurfaceState {
    val size = mutableStateOf<Any?>(null)
}

/** Reads whether the controls show, for snapshotFlow. */
class ControlsReader(val controls: ControlsState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = controls.shown.value
}

/** Reads whether the overlay shows, for snapshotFlow. */
class OverlayReader(val overlay: OverlayState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = overlay.shown.value
}

/** Reads a state for snapshotFlow: kind 0 the surface's size, kind 7 a browse list's cursor. */
class SnapshotReader(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = if (kind == 0) (target as SurfaceState).size.value else (target as browse.BrowseState).cursor.intValue
}

/** Hands what the player's states report to its model: kind 0 the controls, 1 the overlay, 2 the surface. */
class PlayerSync(val player: PlayerViewModel, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> player.controlsShown.value = value as Boolean
            1 -> player.overlayShown.value = value as Boolean
            else -> player.surfaceSize.value = value
        }
    }
}
