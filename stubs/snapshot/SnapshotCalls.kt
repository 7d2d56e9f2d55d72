@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for the runtime's Snapshot.withoutReadObservation as it is inlined: the thread's snapshot,
// its read observer, a non-observable snapshot made current, and the old one restored.
package snapshot

import androidx.compose.runtime.snapshots.Snapshot

object SnapshotCalls {
    @JvmStatic
    fun currentSnapshot(): Snapshot? = Snapshot.currentThreadSnapshot

    @JvmStatic
    fun enterUnobserved(previous: Snapshot?): Snapshot = Snapshot.makeCurrentNonObservable(previous)

    @JvmStatic
    fun restoreObserved(previous: Snapshot?, unobserved: Snapshot, observer: ((Any) -> Unit)?) =
        Snapshot.restoreNonObservable(previous, unobserved, observer)
}

fun readObserverOf(snapshot: Snapshot): ((Any) -> Unit)? = snapshot.readObserver
