// Stands for androidx.compose.foundation.layout under the descriptive names ScreenLambda gives it:
// Arrangements (Arrangement), ColumnPolicies / RowPolicies / BoxPolicies (the Column, Row and Box measure policies),
// Sizes (SizeKt) and Paddings (PaddingKt), with the defaults' mask bits as the compiled calls pass
// them. Each hands on to the b0 stand-ins and so to real foundation-layout.
package ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

object Arrangements {
    /** spacedBy(space) */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = b0.j_2.h(space)

    /** Arrangement.Top */
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Start */
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start
}

object RowPolicies {
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        b0.o1_2.a(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        b0.v_2.a(arrangement, alignment, composer, changed)
}

object BoxPolicies {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = b0.r_2.d(alignment, propagateMinConstraints)
}

object Sizes {
    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): o_2 = b0.u1_2.b(modifier, fraction)

    /** heightIn(min, max), with the mask's bits for the defaults */
    @JvmStatic
    fun minSize(modifier: Modifier, min: Float, max: Float, mask: Int): o_2 = b0.u1_2.f(modifier, min, max, mask)
}

object Paddings {
    /** statusBarsPadding(): a desktop window has no system bars, so nothing to pad */
    @JvmStatic
    fun insets(modifier: Modifier): o_2 = ModifierOf.of(modifier)

    /** padding(start, top, end, bottom), with the mask's bits for the defaults */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): o_2 =
        b0.c_2.x(modifier, start, top, end, bottom, mask)

    /** padding(vertical = vertical), the horizontal padding left at its default */
    @JvmStatic
    fun paddingAxes(modifier: Modifier, vertical: Float, mask: Int): o_2 = ModifierOf.of(modifier.padding(vertical = vertical.dp))
}
