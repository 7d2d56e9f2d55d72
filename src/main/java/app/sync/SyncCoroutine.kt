/*
 * Suspending helpers that read cursors and outcomes from a Source and push them into a callback or
 * a HeaderSnapshot. syncOnce reports one position and then releases the Main phase. pollInverted
 * reports the negated handled flag of each Initial outcome. refreshSnapshot keeps the snapshot on
 * an enabled item until no enabled item remains.
 */
package app.sync

import app.flow.Loader
import app.flow.OutcomeUtil
import app.flow.Phase
import app.flow.Source
import app.header.HeaderSnapshot
import app.player.PositionChanged
import app.scope.ScopeBuilder

suspend fun syncOnce(source: Source, target: (PositionChanged) -> Unit) {
    val cursor = Loader.awaitCursor(source)
    cursor.release()
    target(PositionChanged(cursor.position))
    ScopeBuilder.awaitRelease(source, Phase.Main)?.release()
}

suspend fun pollInverted(source: Source, target: (Boolean) -> Unit) {
    // There is no exit condition, so this loop ends only by cancellation or an exception.
    while (true) {
        val outcome = source.awaitOutcome(Phase.Initial)
        val transformed = !OutcomeUtil.isHandled(outcome)
        target(transformed)
    }
}

suspend fun refreshSnapshot(source: Source, snapshot: HeaderSnapshot) {
    val cursor = ScopeBuilder.awaitFirst(source, 2)
    snapshot.selectedId = cursor.id
    snapshot.position = cursor.position
    var outcome = source.awaitOutcome(Phase.Main)
    do {
        var hasItems = outcome.items.any { it.enabled }
        val selected = snapshot.selectedId
        // Keeps the current selection if it is still enabled; otherwise it falls back to the first
        // enabled item. For example, with A selected but disabled and B enabled, the selection
        // moves to B.
        var item = outcome.items.firstOrNull { it.enabled && it.id == selected }
        if (item == null) {
            item = outcome.items.firstOrNull { it.enabled }
        }
        if (item != null) {
            snapshot.selectedId = item.id
            snapshot.position = item.position
        }
        // No enabled items left: clear the selection and stop tracking
        if (!hasItems) {
            snapshot.selectedId = -1L
            return
        }
        outcome = source.awaitOutcome(Phase.Main)
    } while (true)
}
