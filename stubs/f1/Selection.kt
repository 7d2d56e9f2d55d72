// Stands for foundation's text selection colours under their R8 names: f1.b_2.a is
// LocalTextSelectionColors (the real one) and f1.a_2.i its default colours.
package f1

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

object b_2 {
    @JvmField val a: u0.k2_2 = u0.k2_2.of(LocalTextSelectionColors)
}

object a_2 {
    @JvmField val i = TextSelectionColors(Color(0xFF4286F4), Color(0xFF4286F4).copy(alpha = 0.4f))
}
