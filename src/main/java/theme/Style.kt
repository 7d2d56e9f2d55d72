package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The app's text styles: [create] (also named textStyle and style) builds one from a size, weight, colour,
 * line height and letter spacing, given as packed TextUnit and Color longs; a set bit of mask leaves
 * that argument at its default (bit 0 size ... bit 4 letter spacing).
 */
object Style {
    @JvmField
    val fontFamily: FontFamily = FontFamily.Default

    @JvmField
    val base: TextStyle = TextStyle(fontFamily = fontFamily)

    /** The app's typeface (its font family). */
    @JvmField
    val typeface: FontFamily = fontFamily

    @JvmStatic
    fun create(size: Long, weight: FontWeight?, color: Long, lineHeight: Long, letterSpacing: Long, mask: Int): TextStyle =
        base.copy(
            fontSize = if (mask and 1 != 0) TextUnit.Unspecified else unit(size),
            fontWeight = if (mask and 2 != 0) null else weight,
            color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
            lineHeight = if (mask and 8 != 0) TextUnit.Unspecified else unit(lineHeight),
            letterSpacing = if (mask and 16 != 0) TextUnit.Unspecified else unit(letterSpacing),
        )

    @JvmStatic
    fun textStyle(size: Long, weight: FontWeight?, color: Long, lineHeight: Long, letterSpacing: Long, mask: Int): TextStyle =
        create(size, weight, color, lineHeight, letterSpacing, mask)

    @JvmStatic
    fun style(size: Long, weight: FontWeight?, color: Long, lineHeight: Long, letterSpacing: Long, mask: Int): TextStyle =
        create(size, weight, color, lineHeight, letterSpacing, mask)

    /** The same, from named Compose units; an argument left out stays at the text's default. */
    fun style(
        size: TextUnit = TextUnit.Unspecified,
        weight: FontWeight? = null,
        color: Color = Color.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
    ): TextStyle = base.copy(fontSize = size, fontWeight = weight, color = color, lineHeight = lineHeight, letterSpacing = letterSpacing)

    /** A row's title above its posters. */
    fun railTitle(): TextStyle = style(size = 18.sp, weight = FontWeight.SemiBold, lineHeight = 22.sp)

    private fun unit(packed: Long): TextUnit = util.units.ResultFactory.unit(packed)
}
