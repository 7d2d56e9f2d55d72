// Plain stand-ins for foundation's internal lazy-list item provider and the state parts it is built
// from (TaskLambda's kind 2); foundation keeps them internal.
package lazylist

import androidx.compose.runtime.mutableStateOf
import keys.KeyIndexMap

/** A lazy list's items, by their keys. */
class ListContent(@JvmField val keys: List<Any?>)

/** A lazy list's item intervals, each a count of items. */
class ListIntervals(@JvmField val sizes: List<Int> = emptyList())

/** The list's scroll position: the range of items nearest to it. */
class ListPosition {
    @JvmField val nearestRange = mutableStateOf(0 until 0)
}

class ListState {
    @JvmField val scrollPosition = ListPosition()
}

class ListItemProvider(
    @JvmField val state: ListState,
    @JvmField val content: ListContent,
    @JvmField val intervals: ListIntervals,
    @JvmField val keyIndexMap: KeyIndexMap,
) {
    val itemCount: Int get() = content.keys.size
}
