// Stands for androidx.compose.foundation.layout under the descriptive names the feed's compiled
// cells give it: BoxPolicy (the Box measure policy), BoxScopeImpl (BoxScopeInstance), Sizes (SizeKt)
// and Paddings (PaddingKt). Each hands on to the b0 stand-ins and so to real foundation-layout.
package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import k1.o_2

object BoxPolicy {
    @JvmStatic
    fun create(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = b0.r_2.d(alignment, propagateMinConstraints)
}

object BoxScopeImpl {
    @JvmField
    val instance = BoxScopeImpl

    /** with(BoxScopeInstance) { modifier.align(alignment) } */
    fun align(modifier: Modifier, alignment: Alignment): o_2 = b0.u_2.a.a(modifier, alignment)
}

object Sizes {
    /** width(width): a grid cell's width */
    @JvmStatic
    fun size(modifier: Modifier, width: Float): o_2 = b0.u1_2.m(modifier, width)
}

object Paddings {
    /** padding(all) */
    @JvmStatic
    fun uniformPadding(modifier: Modifier, all: Float): o_2 = b0.c_2.x(modifier, all, all, all, all, 0)
}
