@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.unit's TextUnitKt.getSp under an R8 holder name: `toUnit(n)` is
// n.sp as the packed long of TextUnit; `unit` turns such a long back into the TextUnit.
package util.units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object ResultFactory {
    @JvmStatic
    fun toUnit(value: Int): Long = value.sp.packedValue

    @JvmStatic
    fun unit(packed: Long): TextUnit = TextUnit(packed)
}
