@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
// Stand for the library members CapturedSwitchFunction calls under descriptive names, kept in its
// package: the lazy states' scroll position read (their first visible item), the snapshot's read
// observer, the nested prefetch scope's count and schedulePrefetch, and the placement scope's place.
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.Placeable

val LazyListState.scrollPosition: Int get() = firstVisibleItemIndex

val LazyGridState.scrollPosition: Int get() = firstVisibleItemIndex

fun Snapshot.readObserver(): ((Any) -> Unit)? = snapshot.readObserverOf(this)

val NestedPrefetchScope.count: Int get() = nestedPrefetchItemCount

fun NestedPrefetchScope.schedule(index: Int) = schedulePrefetch(index)

fun Placeable.PlacementScope.put(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)
