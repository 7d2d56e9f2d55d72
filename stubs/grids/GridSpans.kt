// Stands for the lazy grid's span names: LabelValue is LazyGridItemSpanScope, GridSpan(n) is
// GridItemSpan(n) and MathUtil.spanOf its packing (the line span as it is).
package grids

import androidx.compose.foundation.lazy.grid.GridItemSpan

typealias LabelValue = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

fun GridSpan(span: Int) = GridItemSpan(span)
