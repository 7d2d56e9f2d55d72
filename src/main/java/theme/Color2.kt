package theme

import androidx.compose.ui.graphics.Color

/** The colours a menu's frame is drawn in: [outline], a faint white line. */
object Color2 {
    @JvmField val outline: Long = Color(0x33FFFFFF).value.toLong()
}
