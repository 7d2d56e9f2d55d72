// Stand for foundation's lazy-grid internals under their R8 names (internal in the served
// foundation, so plain stand-ins over the public grid state): s_2 a grid's measured layout, i its
// density; w_2 the animated scroll's scope (index, the scroll scope, the grid); d_2 a reader of the
// grid's first visible item.
package d0

import androidx.compose.ui.unit.Density

class s_2(@JvmField val i: Density)

class w_2(@JvmField val index: Int, @JvmField val scope: x.n1_2, @JvmField val grid: b0_2)

class d_2(@JvmField val grid: b0_2, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = grid.real.firstVisibleItemIndex
}
