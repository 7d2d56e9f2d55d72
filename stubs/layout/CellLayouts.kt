// Stands for androidx.compose.foundation.layout under the descriptive names the feed's compiled
// cells give it: BoxPolicy (the Box measure policy), BoxScopeImpl (BoxScopeInstance), Sizes
// (SizeKt) and Paddings (PaddingKt), Arrangements (Arrangement) and ColumnPolicy (the Column
// measure policy). Each hands on to the b0 stand-ins and so to real foundation-layout.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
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

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): o_2 = b0.u1_2.b(modifier, fraction)
}

object Paddings {
    /** padding(all) */
    @JvmStatic
    fun uniformPadding(modifier: Modifier, all: Float): o_2 = b0.c_2.x(modifier, all, all, all, all, 0)

    /** padding(start, top, end, bottom), a set bit of mask leaving that side at 0 */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): o_2 = b0.c_2.x(modifier, start, top, end, bottom, mask)

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): o_2 = b0.c_2.v(modifier, horizontal, vertical, 0)

    /** statusBarsPadding(): ui.layout.Paddings.insets */
    @JvmStatic
    fun insetPadding(modifier: Modifier): o_2 = ui.layout.Paddings.insets(modifier)
}

typealias Arrangements = ui.layout.Arrangements

object ColumnPolicy {
    /** the Column measure policy */
    @JvmStatic
    fun create(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        b0.v_2.a(arrangement, alignment, composer, changed)
}
