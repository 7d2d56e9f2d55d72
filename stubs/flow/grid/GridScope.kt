// Stands for foundation's LazyGridIntervalContent (the compiled grid content's receiver) under the
// name flow.grid.GridScope, around the real LazyGridScope it hands on to: item(scope, key, span,
// content) is its item, intervals.add(count, interval) its items (GridInterval: the key, span and
// content-type functions of an index and the item's compiled content).
package flow.grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer

@Suppress("UNCHECKED_CAST")
class GridScope(val real: LazyGridScope) {
    val intervals = Intervals()

    inner class Intervals {
        fun add(count: Int, interval: GridInterval) = real.items(
            count,
            key = interval.key?.let { key -> { index: Int -> (key as (Any?) -> Any?)(index)!! } },
            span = interval.span?.let { span -> { index: Int -> (span as (Any?, Any?) -> Any?)(this, index) as GridItemSpan } },
            contentType = { index -> (interval.type as (Any?) -> Any?)(index) },
        ) { index -> (interval.item as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(this, index, u0.e0_2.of(currentComposer), 0) }
    }

    companion object {
        /** No span function: one cell an item. */
        val DEFAULT_SPAN: Any? = null

        fun item(scope: GridScope, key: Any?, span: Any?, content: Any) = scope.real.item(
            key,
            span?.let { function -> { (function as (Any?) -> Any?)(this) as GridItemSpan } },
        ) { (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, u0.e0_2.of(currentComposer), 0) }
    }
}

class GridInterval(val key: Any?, val span: Any?, val type: Any?, val item: Any)
