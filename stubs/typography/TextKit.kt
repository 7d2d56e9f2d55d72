// Stands for Compose's sp/em (packed TextUnit longs) and Text in compiled form under the name typography.TextKit: y0.a_2's.
package typography

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object TextKit {
    @JvmStatic
    fun sp(value: Int): Long = y0.a_2.h0(value)

    @JvmStatic
    fun em(value: Double): Long = y0.a_2.b0(value)

    /** Text(text, style, modifier, color, maxLines, overflow) */
    @JvmStatic
    fun text(text: String, style: TextStyle?, modifier: Modifier?, color: Long, maxLines: Int, overflow: Int, composer: Composer, changed: Int, mask: Int) =
        y0.a_2.p(text, style, modifier, color, maxLines, overflow, composer, changed, mask)
}
