@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for foundation-layout's scopes, arrangement, measure policies, padding and sizing under
// descriptive names, in compiled form (dp as floats; the defaults' mask leaves parameter n at its
// default when bit n is set).
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

typealias ColumnContent = androidx.compose.foundation.layout.ColumnScope
typealias RowScope = androidx.compose.foundation.layout.RowScope
typealias FlowScope = androidx.compose.foundation.layout.FlowRowScope

object Arrangements {
    fun spacedBy(space: Float) = Arrangement.spacedBy(space.dp)

    /** Arrangement.spacedBy(space) */
    @JvmStatic
    fun spaced(space: Int): Arrangement.Horizontal = b0.j_2.h(space.toFloat())
}

object Boxes {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object Columns {
    @Suppress("UNCHECKED_CAST")
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Any, changed: Int): MeasurePolicy {
        val policy: @Composable () -> MeasurePolicy = { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }
        return (policy as Function2<Any?, Any?, Any?>).invoke(composer, 0) as MeasurePolicy
    }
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

    fun padEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): o_2 =
        ModifierOf.of(modifier.padding(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8)))

    fun padAxes(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): o_2 =
        ModifierOf.of(modifier.padding(dp(horizontal, mask, 1), dp(vertical, mask, 2)))

    private fun dp(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) 0.dp else value.dp
}

object Sizing {
    fun fillWidth(modifier: Modifier, fraction: Float): o_2 = ModifierOf.of(modifier.fillMaxWidth(fraction))

    fun limitWidth(modifier: Modifier, min: Float, max: Float, mask: Int): o_2 =
        ModifierOf.of(modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp))

    fun heightRange(modifier: Modifier, min: Float, max: Float, mask: Int): o_2 =
        ModifierOf.of(modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp))
}
