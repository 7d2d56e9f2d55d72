// Stands for androidx.compose.ui.graphics.Color's value-class helpers on the packed long:
// Color.Unspecified (defaultColor), equals, hashCode's seed and toString.
package util.graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmField
    val defaultColor: Long = Color.Unspecified.value.toLong()

    /** The hash of Color's ULong value is the long's own; the seed is 0. */
    @JvmField
    val hashSeed: Int = 0

    @JvmStatic
    fun colorEquals(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
