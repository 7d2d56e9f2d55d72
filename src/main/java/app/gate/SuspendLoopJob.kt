package app.gate

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Consumes every pointer event in the main pass so nothing underneath receives input. */
internal suspend fun AwaitPointerEventScope.consumeAllPointerEvents(): Nothing {
    // Returns Nothing, so this loop never exits normally and stops only when its scope is
    // cancelled.
    while (true) {
        awaitPointerEvent(PointerEventPass.Main).changes.forEach { it.consume() }
    }
}
