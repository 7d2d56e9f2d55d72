// Stands for the runtime's SnapshotStateMap under the name DisposeAction kind 3 casts to.
package flow.snapshot

typealias StateMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
