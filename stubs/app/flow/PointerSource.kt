// Stands for foundation's pointer-input scope under the names app/sync's loops use: Source is
// AwaitPointerEventScope without Compose's @RestrictsSuspension (the loops take it as a parameter),
// Phase is PointerEventPass, Outcome a PointerEvent and Cursor one of its changes, Loader.awaitCursor
// awaitFirstDown, OutcomeUtil.isHandled a consumed change.
package app.flow

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange

typealias Phase = androidx.compose.ui.input.pointer.PointerEventPass

interface Source {
    suspend fun awaitOutcome(phase: Phase): Outcome
}

class Outcome(val event: PointerEvent) {
    val items: List<Cursor> get() = event.changes.map(::Cursor)
}

/** One pointer's change: [enabled] while pressed, [id] the pointer's, [release] consumes it. */
class Cursor(val change: PointerInputChange) {
    val id: Long get() = change.id.value
    val enabled: Boolean get() = change.pressed
    val position get() = change.position
    fun release() = change.consume()
}

object Loader {
    /** The first change that goes down unconsumed, on the main pass. */
    suspend fun awaitCursor(source: Source): Cursor {
        while (true) {
            source.awaitOutcome(Phase.Main).items.firstOrNull { it.enabled && !it.change.previousPressed && !it.change.isConsumed }?.let { return it }
        }
    }
}

object OutcomeUtil {
    fun isHandled(outcome: Outcome) = outcome.event.changes.any { it.isConsumed }
}
