// Stands for androidx.compose.foundation.layout under its R8 names: b0.r_2 holds BoxKt's measure
// policy, b0.c_2 PaddingKt's paddings, Spacer and FlowRow, b0.j_2 Arrangement, b0.v_2 / b0.o1_2 the Column
// and Row measure policies, b0.u1_2 SizeKt, b0.c1_2 a child's weight, b0.q0_2 FlowRowScope. Each hands on to the real foundation-layout call.
package b0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

/** MeasurePolicy */
typealias q1_2 = MeasurePolicy

/** FlowRowScope */
typealias q0_2 = androidx.compose.foundation.layout.FlowRowScope

object r_2 {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        compose.Calls.boxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier), an empty box */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = compose.box(modifier, composer)
}

object c_2 {
    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content), with the mask's bits for the defaults */
    @JvmStatic
    fun a(
        modifier: Modifier?, horizontal: Arrangement.Horizontal?, vertical: Arrangement.Vertical?, align: Alignment.Vertical?,
        maxItems: Int, maxLines: Int, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = compose.flowRow(modifier ?: Modifier, horizontal ?: Arrangement.Start, vertical ?: Arrangement.Top, align ?: Alignment.Top, content, composer)

    /** padding(start, top, end, bottom), with the mask's bits for the defaults */
    @JvmStatic
    fun x(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): o_2 = ModifierOf.of(
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp, top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp, bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        ),
    )

    /** padding(horizontal, vertical), with the mask's bits for the defaults */
    @JvmStatic
    fun v(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): o_2 = ModifierOf.of(
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        ),
    )

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun u(modifier: Modifier, horizontal: Float, vertical: Float): o_2 =
        ModifierOf.of(modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp))

    /** padding(all) */
    @JvmStatic
    fun t(modifier: Modifier, all: Float): o_2 = ModifierOf.of(modifier.padding(all.dp))

    /** aspectRatio(ratio, matchHeightConstraintsFirst) */
    @JvmStatic
    fun h(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): o_2 =
        ModifierOf.of(modifier.aspectRatio(ratio, matchHeightConstraintsFirst))

    /** Spacer(modifier) */
    @JvmStatic
    fun e(modifier: Modifier, composer: Composer) = compose.Calls.spacer(modifier, composer, 0)
}

object j_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val b: Arrangement.Vertical = Arrangement.Top

    /** spacedBy(space) */
    @JvmStatic
    fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object v_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        compose.Calls.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object o1_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        compose.Calls.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object u1_2 {
    @JvmField
    val c: o_2 = ModifierOf.of(Modifier.fillMaxSize())

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): o_2 = ModifierOf.of(modifier.fillMaxWidth(fraction))

    /** height(height) */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): o_2 = ModifierOf.of(modifier.height(height.dp))

    /** heightIn(min, max), with the mask's bits for the defaults */
    @JvmStatic
    fun f(modifier: Modifier, min: Float, max: Float, mask: Int): o_2 = ModifierOf.of(
        modifier.heightIn(
            min = if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp,
            max = if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp,
        ),
    )

    /** widthIn(min, max), with the mask's bits for the defaults */
    @JvmStatic
    fun o(modifier: Modifier, min: Float, max: Float, mask: Int): o_2 = ModifierOf.of(
        modifier.widthIn(
            min = if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp,
            max = if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp,
        ),
    )

    /** size(size) */
    @JvmStatic
    fun j(modifier: Modifier, size: Float): o_2 = ModifierOf.of(modifier.size(size.dp))

    /** width(width) */
    @JvmStatic
    fun m(modifier: Modifier, width: Float): o_2 = ModifierOf.of(modifier.width(width.dp))
}

/** BoxScope (BoxScopeInstance): `a` is align. */
class u_2 private constructor(private val scope: BoxScope) : BoxScope by scope {
    fun a(modifier: Modifier, alignment: Alignment): o_2 = ModifierOf.of(with(scope) { modifier.align(alignment) })

    companion object {
        @JvmField
        val a = u_2(compose.Calls.boxScope())
    }
}

/** LayoutWeightElement(weight, fill): a Row or Column child's weight. */
class c1_2(weight: Float, fill: Boolean) : o_2 by ModifierOf.of(compose.Calls.weight(weight, fill))
