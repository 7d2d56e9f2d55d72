// Stands for androidx.compose.ui.graphics.Color's companion under the name graphics.ColorValues:
// colours as packed longs.
package graphics

import androidx.compose.ui.graphics.Color

object ColorValues {
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
}
