// Stands for androidx.compose.ui.graphics' Color helpers (ColorKt.Color(Int/Long), Color.Black,
// Color.Transparent, Color.copy(alpha)) under an R8 holder name; colours are the packed longs of
// androidx.compose.ui.graphics.Color.
package util.graphics

import androidx.compose.ui.graphics.Color

object ColorUtils {
    @JvmField
    val black: Long = Color.Black.value.toLong()

    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()

    /** Color(argb: Long) */
    @JvmStatic
    fun colorFromLong(argb: Long): Long = Color(argb).value.toLong()

    /** Color(argb: Int) */
    @JvmStatic
    fun colorFromInt(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
