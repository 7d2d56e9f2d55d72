// Stands for foundation's awaitFirstDown and waitForUpOrCancellation over app.flow.Source.
package app.scope

import app.flow.Cursor
import app.flow.Phase
import app.flow.Source

object ScopeBuilder {
    /** The first change that goes down, consumed or not, on the pass [mask] picks (2: Main). */
    suspend fun awaitFirst(source: Source, mask: Int): Cursor {
        while (true) {
            source.awaitOutcome(Phase.entries[mask - 1]).items.firstOrNull { it.enabled && !it.change.previousPressed }?.let { return it }
        }
    }

    /** The change where every pointer is up, or null when one is consumed first. */
    suspend fun awaitRelease(source: Source, phase: Phase): Cursor? {
        while (true) {
            val items = source.awaitOutcome(phase).items
            if (items.all { !it.enabled }) return items.firstOrNull()
            if (items.any { it.change.isConsumed }) return null
        }
    }
}
