package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.play.PlayerUi

// DispatchLambda's kinds 0 and 1 (PointerGesture's PlayerGestureAction), the player screen's taps:
// a double tap on the picture seeks by its side, and a tap on the progress bar seeks there.

/** A double tap at [o] seeks 10 s back on the left half of [layout], forward on the right, and shows the controls. */
fun doubleTapSeek(playerHost: PlayerHost, layout: PointerInputScope, shownState: MutableState<Boolean>, counter: u0.a1_2, o: Any?) {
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
