@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.layout's LayoutModifier (i2.z_2, e = measure) and MeasureResult
// (i2.q0_2) under their R8 names; z_2 hands the real measure call to e with the wrapped scope.
package i2

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

typealias q0_2 = MeasureResult

interface z_2 : LayoutModifier {
    fun e(scope: r0_2, measurable: o0_2, constraints: Long): q0_2

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        e(r0_2(this), o0_2(measurable), constraints.value)
}
