// Stands for the Compose runtime's Snapshot companion under a descriptive name: current, the
// snapshot a compiled state write reads first.
package app.ui

import androidx.compose.runtime.snapshots.Snapshot

object StateLocals {
    val current: Snapshot get() = Snapshot.current
}
