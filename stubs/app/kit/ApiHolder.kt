// Stands for Compose's BasicText, text units and a labelled clickable under the name app.kit.ApiHolder,
// in compiled form: text(text, style, modifier, color, maxLines, textAlign, composer, changed, mask)
// leaves parameter n at its default when bit n of the mask is set (textAlign 3 is Center); sp, em
// and spDecimal are TextUnits; pressable(modifier, label, role, pressedScale, enabled, onClick) a
// button's clickable.
package app.kit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.entry.draw

object ApiHolder {
    fun text(text: String, style: TextStyle, modifier: Modifier?, color: Long, maxLines: Int, textAlign: Int, composer: Any, changed: Int, mask: Int) = draw(u0.e0_2.of(composer)) {
        val tint = if (mask and 8 == 0) Color(color.toULong()) else Color.Unspecified
        val align = if (mask and 32 != 0) null else when (textAlign) {
            1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify; 5 -> TextAlign.Start; 6 -> TextAlign.End
            else -> null
        }
        val base = if (style.color == Color.Unspecified && tint == Color.Unspecified) style.copy(color = Color((app.ui.LocalPalette.current as theme.Palette).text.toULong())) else style
        BasicText(text, modifier ?: Modifier, base.merge(TextStyle(color = tint, textAlign = align ?: TextAlign.Unspecified)),
            overflow = TextOverflow.Ellipsis, maxLines = if (mask and 16 == 0 && maxLines > 0) maxLines else Int.MAX_VALUE)
    }

    fun sp(value: Int) = value.sp

    fun spDecimal(value: Double) = value.sp

    fun em(value: Double) = value.em

    fun pressable(modifier: Modifier, label: String, role: Int, pressedScale: Float, enabled: Boolean, onClick: () -> Any?, composer: Any, changed: Int): k1.o_2 =
        k1.ModifierOf.of(modifier.clickable(onClickLabel = label, role = Role.Button) { onClick() })
}
