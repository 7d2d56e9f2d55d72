// Stands for androidx.compose.ui.graphics' RectangleShape and Color(argb) under the name
// graphics.TileMode: rectangle is the shape, color (colorFromInt) an ARGB int and colorFromLong an
// ARGB long as a packed colour.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object TileMode {
    @JvmField val rectangle: Shape = RectangleShape

    fun color(argb: Int): Long = Color(argb).value.toLong()

    fun colorFromInt(argb: Int) = color(argb)

    fun colorFromLong(argb: Long): Long = Color(argb).value.toLong()
}
