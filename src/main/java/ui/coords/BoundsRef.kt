package ui.coords

/** Where each library filter chip sits in the root, so its menu opens under it. */
typealias BoundsRef = androidx.compose.runtime.snapshots.SnapshotStateMap<app.browse.LibrarySort, androidx.compose.ui.geometry.Rect>
