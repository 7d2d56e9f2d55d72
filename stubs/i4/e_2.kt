// Stands for Compose's Brush companion under its R8 name i4.e_2: z is verticalGradient over
// colour stops, each a fraction and a boxed colour (r1.u_2).
package i4

import androidx.compose.ui.graphics.Brush
import r1.u_2

object e_2 {
    @JvmStatic
    fun z(vararg stops: Pair<Float, u_2>): Brush = Brush.verticalGradient(*stops.map { it.first to it.second.color }.toTypedArray())

    /** the same over the pairs' R8 name */
    @JvmStatic
    fun z(vararg stops: u8.g_2): Brush = z(*stops.map { (it.i as Float) to (it.j as u_2) }.toTypedArray())
}
