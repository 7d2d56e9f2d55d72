// Stands for the app theme's compiled names: TextStyles.style(fontSize, weight, color, lineHeight,
// letterSpacing, mask) is TextStyle's constructor (bit n of the mask leaves parameter n at its
// default; colours are packed longs, sizes TextUnits), Sizes.buttonHeight a button's height in dp and
// ThemeKeys.palette the palette's composition local.
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

object TextStyles {
    fun style(fontSize: Any, weight: FontWeight?, color: Long, lineHeight: Any, letterSpacing: Any, mask: Int) = TextStyle(
        fontSize = fontSize as? TextUnit ?: TextUnit.Unspecified,
        fontWeight = weight.takeIf { mask and 2 == 0 },
        color = if (mask and 4 == 0) Color(color.toULong()) else Color.Unspecified,
        lineHeight = if (mask and 8 == 0) lineHeight as? TextUnit ?: TextUnit.Unspecified else TextUnit.Unspecified,
        letterSpacing = if (mask and 16 == 0) letterSpacing as? TextUnit ?: TextUnit.Unspecified else TextUnit.Unspecified,
    )
}

object Sizes {
    const val buttonHeight = 44f
}

object ThemeKeys {
    val palette get() = app.ui.LocalPalette.real
}
