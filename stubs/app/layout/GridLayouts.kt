// Stands for foundation-layout under the descriptive names the feed's compiled grid rows give it:
// Alignments (Arrangement.Top, Arrangement.Start, Arrangement.spacedBy), ColumnLayout
// (columnMeasurePolicy), Paddings (PaddingKt) and Sizes (SizeKt); the fixed contents' Arrangements,
// RowPolicies (rowMeasurePolicy) and Spacers (Spacer). Each hands on to the b0
// stand-ins and so to real foundation-layout.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.ui.ModifierChain

interface VerticalSpacing : Arrangement.Vertical

interface HorizontalSpacing : Arrangement.Horizontal

private class Vertical(real: Arrangement.Vertical) : VerticalSpacing, Arrangement.Vertical by real

private class Horizontal(real: Arrangement.Horizontal) : HorizontalSpacing, Arrangement.Horizontal by real

object Alignments {
    @JvmField val TOP: VerticalSpacing = Vertical(Arrangement.Top)
    @JvmField val START: HorizontalSpacing = Horizontal(Arrangement.Start)

    @JvmStatic
    fun spacedBy(space: Float): VerticalSpacing = Vertical(b0.j_2.h(space))
}

class ColumnMeasure(real: MeasurePolicy) : MeasurePolicy by real

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: VerticalSpacing, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnMeasure(b0.v_2.a(arrangement, alignment, composer, changed))
}

internal fun chain(modifier: Modifier): ModifierChain = k1.ModifierOf.of(modifier) as ModifierChain

object Sizes {
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float) = chain(b0.u1_2.b(modifier, fraction))

    @JvmStatic
    fun height(modifier: Modifier, height: Float) = chain(b0.u1_2.d(modifier, height))

    @JvmStatic
    fun height(modifier: Modifier, height: Int) = chain(b0.u1_2.d(modifier, height.toFloat()))
}

typealias RowPolicies = ui.layout.RowPolicies

object Spacers {
    /** Spacer(modifier) */
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) = compose.Calls.spacer(modifier, composer, changed)
}
