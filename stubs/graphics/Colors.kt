// Stands for androidx.compose.ui.graphics' Color(argb) and RectangleShape under the name
// graphics.Colors; colours are packed longs.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Colors {
    fun fromArgb(argb: Long): Long = Color(argb.toInt()).value.toLong()

    @JvmField val rectShape: Shape = RectangleShape
}
