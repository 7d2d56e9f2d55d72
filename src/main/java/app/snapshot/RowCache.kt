package app.snapshot

import androidx.compose.runtime.snapshots.SnapshotStateMap
import tv.dorvonor.core.net.Row

/** Discover's browse screens by media type: each type's catalogue rows, loaded once. */
class RowCache : MutableMap<String, List<Row>> by SnapshotStateMap()
