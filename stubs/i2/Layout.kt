@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.layout under its R8 names, as a layout lambda of the compiler
// output meets them: i2.r0_2 MeasureScope (j0 = roundToPx, U = layout), i2.o0_2 Measurable
// (z = measure), i2.d1_2 Placeable (i = width, j = height), i2.c1_2 Placeable.PlacementScope (its
// statics m = place, n = placeRelative, k = place at an IntOffset, r = placeWithLayer). Each wraps
// the real object Compose hands over; i2.e is the layout modifier that hands them to such a lambda.
package i2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

class d1_2(@JvmField val real: Placeable) {
    val i: Int get() = real.width
    val j: Int get() = real.height
}

class o0_2(@JvmField val real: Measurable) {
    fun z(constraints: Long): d1_2 = d1_2(real.measure(Constraints(constraints)))
}

class r0_2(@JvmField val real: MeasureScope) : MeasureScope by real {
    fun j0(dp: Float): Int = real.run { dp.dp.roundToPx() }

    @Suppress("UNCHECKED_CAST")
    fun U(width: Int, height: Int, alignmentLines: Map<out Any?, Any?>, placement: Function1<*, *>): MeasureResult =
        real.layout(width, height, alignmentLines as Map<AlignmentLine, Int>) {
            (placement as Function1<Any?, Any?>).invoke(c1_2(this))
        }
}

class c1_2(@JvmField val real: Placeable.PlacementScope) {
    fun j0(dp: Float): Int = real.run { dp.dp.roundToPx() }

    /** place with a z-index */
    fun h(placeable: d1_2, x: Int, y: Int, zIndex: Float) = with(real) { placeable.real.place(x, y, zIndex) }

    companion object {
        /** placeRelativeWithLayer, with the default layer block */
        @JvmStatic
        fun r(scope: c1_2, placeable: d1_2, x: Int, y: Int, layerBlock: Any?, mask: Int) = with(scope.real) { placeable.real.placeRelativeWithLayer(x, y) }

        @JvmStatic
        fun m(scope: c1_2, placeable: d1_2, x: Int, y: Int) = with(scope.real) { placeable.real.place(x, y) }

        @JvmStatic
        fun n(scope: c1_2, placeable: d1_2, x: Int, y: Int) = with(scope.real) { placeable.real.placeRelative(x, y) }

        @JvmStatic
        fun k(scope: c1_2, placeable: d1_2, position: Long) = with(scope.real) { placeable.real.place(IntOffset(position)) }
    }
}

object e {
    /** Modifier.layout { measurable, constraints -> block(scope, measurable, constraints) } */
    @JvmStatic
    fun a(modifier: Modifier, block: Function3<*, *, *, *>): o_2 {
        @Suppress("UNCHECKED_CAST")
        val measure = block as Function3<Any?, Any?, Any?, Any?>
        return ModifierOf.of(modifier.layout { measurable, constraints ->
            measure(r0_2(this), o0_2(measurable), h3.a_2(constraints.value)) as MeasureResult
        })
    }
}
