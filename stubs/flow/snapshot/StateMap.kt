// Stands for the runtime's SnapshotStateMap under the name DisposeAction kind 3 casts to.
package flow.snapshot

typealias StateMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>

/** The library's filter chips' bounds (ui.coords.BoundsRef) under the name the compiled grid casts them to. */
typealias SnapshotState = ui.coords.BoundsRef
