// Stands for androidx.compose.ui.text.TextStyle's compiled copy under the name ui.text.TextStyle:
// copy(style, color, textDecoration, shadow, mask), where a set mask bit leaves the field as the
// style has it (bit 0 colour, bit 12 decoration, bit 13 shadow).
package ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration

object TextStyle {
    @JvmStatic
    fun copy(style: androidx.compose.ui.text.TextStyle, color: Long, decoration: TextDecoration?, shadow: Any?, mask: Int): androidx.compose.ui.text.TextStyle =
        style.copy(
            color = if (mask and 1 != 0) style.color else Color(color.toULong()),
            textDecoration = if (mask and (1 shl 12) != 0) style.textDecoration else decoration,
        )
}
