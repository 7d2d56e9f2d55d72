// Stands for androidx.compose.ui.graphics' Color(Long) under the name ui.graphics.Colors: of(argb)
// is the packed colour, as r1.a0_2.d gives it.
package ui.graphics

object Colors {
    @JvmStatic
    fun of(argb: Long): Long = r1.a0_2.d(argb)
}
