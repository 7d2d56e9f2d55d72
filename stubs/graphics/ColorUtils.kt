// Stands for Compose's boxed Color (a packed colour as a Long) with its Transparent and Black.
package graphics

import androidx.compose.ui.graphics.Color

class ColorUtils(packed: Long) {
    val color = Color(packed.toULong())

    companion object {
        @JvmField val transparent: Long = Color.Transparent.value.toLong()
        @JvmField val black: Long = Color.Black.value.toLong()
    }
}
