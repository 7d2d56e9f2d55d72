// Stands for foundation's Text under the name app.text.Texts, in compiled form (y0.a_2.p).
package app.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object Texts {
    @JvmStatic
    fun text(text: String, style: TextStyle?, modifier: Modifier?, color: Long, maxLines: Int, overflow: Int, composer: Composer, changed: Int, mask: Int) =
        y0.a_2.p(text, style, modifier, color, maxLines, overflow, composer, changed, mask)
}
