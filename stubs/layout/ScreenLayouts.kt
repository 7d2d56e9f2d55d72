// Stands for androidx.compose.foundation.layout under the names the older compiled screens give it:
// BoxLayout (the Box measure policy), SizeModifiers (fillMaxSize's element, fillMaxWidth, widthIn,
// heightIn with the defaults' mask), PaddingModifiers (padding, WindowInsets.asPaddingValues) and
// InsetsHolders (a view's WindowInsets holder: a desktop window has no system bars, so no insets).
package layout

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

object BoxLayout {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = b0.r_2.d(alignment, propagateMinConstraints)
}

object SizeModifiers {
    @JvmField val fillElement: o_2 = ModifierOf.of(Modifier.fillMaxSize())

    fun fillMaxWidth(modifier: Modifier, fraction: Float): o_2 = b0.u1_2.b(modifier, fraction)

    /** widthIn(min, max); mask bit 0 leaves min unspecified, bit 1 max */
    fun widthIn(modifier: Modifier, min: Float, max: Float, mask: Int): o_2 =
        ModifierOf.of(modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp))

    /** heightIn(min, max); mask bit 0 leaves min unspecified, bit 1 max */
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): o_2 =
        ModifierOf.of(modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp))
}

object PaddingModifiers {
    /** padding(all) */
    fun padded(modifier: Modifier, all: Float): o_2 = b0.c_2.t(modifier, all)

    /** padding(start, top, end, bottom), with the mask's bits for the defaults */
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): o_2 =
        b0.c_2.x(modifier, start, top, end, bottom, mask)

    /** WindowInsets.asPaddingValues(), read through [InsetPadding]. */
    fun asPaddingValues(insets: WindowInsets, composer: Composer): InsetPadding =
        InsetPadding(insets.asPaddingValues(composer.consume(LocalDensity) as Density))

    class InsetPadding(@JvmField val values: PaddingValues) {
        fun top(): Float = values.calculateTopPadding().value
    }
}

object InsetsHolders {
    fun forView(view: View): Holder = Holder(WindowInsets(0, 0, 0, 0))

    class Holder(@JvmField val insets: WindowInsets)
}
