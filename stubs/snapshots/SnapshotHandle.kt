// Stands for the Compose runtime's snapshot ObserverHandle under the name snapshots.SnapshotHandle;
// dispose(handle) disposes it.
package snapshots

interface SnapshotHandle : androidx.compose.runtime.snapshots.ObserverHandle {
    companion object {
        @JvmStatic fun dispose(handle: SnapshotHandle) = handle.dispose()
    }
}
