// Stands for Compose's Color(argb) as a packed colour under the name app.graphics.Colors.
package app.graphics

object Colors {
    fun fromArgb(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
