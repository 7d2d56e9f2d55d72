@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.unit's TextUnitKt.getSp under an R8 holder name: `toUnit(n)` is
// n.sp as the packed long of TextUnit; `unit` turns such a long back into the TextUnit; `bundleOf`
// is androidx.core's bundleOf over app.common.AnswerLink pairs.
package util.units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import android.os.Bundle
import android.os.Parcelable
import app.common.AnswerLink
import java.io.Serializable

object ResultFactory {
    @JvmStatic
    fun toUnit(value: Int): Long = value.sp.packedValue

    @JvmStatic
    fun unit(packed: Long): TextUnit = TextUnit(packed)

    @JvmStatic
    fun bundleOf(vararg pairs: AnswerLink): Bundle = Bundle().apply {
        for (pair in pairs) {
            val key = pair.first as String
            when (val value = pair.second) {
                null -> putString(key, null)
                is Bundle -> putBundle(key, value)
                is Parcelable -> putParcelable(key, value)
                is Serializable -> putSerializable(key, value)
                else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.name} for key \"$key\"")
            }
        }
    }
}
