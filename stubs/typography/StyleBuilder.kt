// Stands for Compose's TextStyle.copy in its compiled default form (style, color, fontSize, fontFamily,
// mask), as RenderAction calls it: a set bit of mask keeps that parameter of TextStyle.copy (bit 0
// color, bit 1 fontSize, bit 5 fontFamily).
package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

object StyleBuilder {
    @JvmStatic
    fun copy(style: TextStyle, color: Long, fontSize: Any?, fontFamily: FontFamily?, mask: Int): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 2 != 0 || fontSize !is TextUnit) style.fontSize else fontSize,
        fontFamily = if (mask and 32 != 0) style.fontFamily else fontFamily,
    )
}
