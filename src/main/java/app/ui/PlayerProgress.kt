package app.ui

import androidx.compose.ui.semantics.ProgressBarRangeInfo as RangeInfo
import semantics.LabeledAction
import semantics.SemanticsActionKeys
import semantics.SemanticsExtensions
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import ranges.FloatRange
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.play.PlayerUi

// The progress bar's compiled pieces, which the player screen's bar uses: EventLambda's kind 0 (the
// D-pad's seeks) and SemanticsLambda's kind 0 (its semantics, setting progress through
// PlayerActionLambda's kind 1).

/** Left and right on the bar seek 10 s back or forward, then [onSeek]; other keys are not taken. */
fun dpadSeek(host: PlayerHost, onSeek: () -> Any?, arg1: c2.b_2): Boolean {
    val keyEvent = (arg1 as c2.b_2).a
    // Only events where c returns 2 are considered. Everything else is reported as not
    // handled.
    return if (c2.d_2.c(keyEvent) != 2) {
        false
    } else {
        val type = c2.d_2.a(keyEvent.keyCode)
        val left = c2.a_2.f
        if (c2.a_2.a(type, left) || c2.a_2.a(c2.d_2.a(keyEvent.keyCode), c2.a_2.g)) {
            host.seekBy(if (c2.a_2.a(c2.d_2.a(keyEvent.keyCode), left)) -10000L else 10000L)
            onSeek.invoke()
            // The event is consumed after seeking and invoking the second callback. The
            // left key seeks by -10000, the other by +10000.
            true
        } else {
            false
        }
    }
}

/** The bar's description, its position [scale] in 0..1, and setting progress, which seeks there. */
fun progressSemantics(label: String, scale: Float, pid: PlayerHost, caption: PlayerUi, seek: () -> Any?, action: SemanticsReceiver) {
    SemanticsExtensions.setContentDescription(action, label)
    // current position within the unit range
    action.set(SemanticsKeys.progressRange, RangeInfo(scale, FloatRange(1.0f)))
    // Setting progress is routed to PlayerActionLambda kind 1 with the same host, UI and seek
    // callback.
    action.set(SemanticsActionKeys.setProgress, LabeledAction(null, PlayerActionLambda(pid, caption, seek, 1)))
}

/** The bar's progress setter: kind 1 seeks to the value (in 0..1) of the duration, then calls [seek]. */
class PlayerActionLambda(private val host: PlayerHost, private val ui: PlayerUi, private val seek: () -> Any?, private val kind: Int) : (Float) -> Boolean {
    override fun invoke(value: Float): Boolean {
        // Accessibility sets a value in 0..1. For example, 0.5 of 120,000 ms seeks to
        // 60,000 ms.
        host.seekTo((value * ui.durationMs).toLong())
        seek()
        return true
    }
}
