// Stands for foundation-layout's scopes, arrangement, measure policies, padding and sizing under
// descriptive names, in compiled form (dp as floats; the defaults' mask leaves parameter n at its
// default when bit n is set).
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

/**
 * Maps foundation-layout's scopes onto aliases and hands arrangement, Box and Column measure
 * policies, padding and sizing on to b0 helpers, with dp passed as bare Float or Int; pad and
 * padSides instead call Compose's padding directly and wrap the result with ModifierOf.of.
 */
typealias ColumnContent = androidx.compose.foundation.layout.ColumnScope
typealias RowScope = androidx.compose.foundation.layout.RowScope
typealias FlowScope = androidx.compose.foundation.layout.FlowRowScope

object Arrangements {
    fun spacedBy(space: Float) = b0.j_2.h(space)

    /** Arrangement.spacedBy(space) */
    @JvmStatic
    fun spaced(space: Int): Arrangement.Horizontal = b0.j_2.h(space.toFloat())
}

object Boxes {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        b0.r_2.d(alignment, propagateMinConstraints)
}

object Columns {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        b0.v_2.a(arrangement, alignment, composer, changed)
}

object Paddings {
    /** padding(start, top, end, bottom), a set bit of mask leaving that side at 0 */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = chain(b0.c_2.x(modifier, start, top, end, bottom, mask))

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun paddingXY(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = chain(b0.c_2.v(modifier, horizontal, vertical, mask))

    fun pad(modifier: Modifier, horizontal: Float, vertical: Int): o_2 = ModifierOf.of(modifier.padding(horizontal.dp, vertical.dp))

    fun padSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Int): o_2 = ModifierOf.of(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    fun padEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): o_2 = b0.c_2.x(modifier, start, top, end, bottom, mask)

    fun padAxes(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): o_2 = b0.c_2.v(modifier, horizontal, vertical, mask)
}

object Sizing {
    fun fillWidth(modifier: Modifier, fraction: Float): o_2 = b0.u1_2.b(modifier, fraction)

    fun limitWidth(modifier: Modifier, min: Float, max: Float, mask: Int): o_2 = b0.u1_2.o(modifier, min, max, mask)

    fun heightRange(modifier: Modifier, min: Float, max: Float, mask: Int): o_2 = b0.u1_2.f(modifier, min, max, mask)
}
