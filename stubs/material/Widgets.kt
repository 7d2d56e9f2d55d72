// Stands for the app's text, clickable and sp helpers under the name material.Widgets, in compiled
// form: the same calls as y0.a_2's p (text), u0 (focusClickable) and h0 (sp).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object Widgets {
    fun text(text: String?, style: TextStyle?, modifier: Modifier?, color: Long, maxLines: Int, overflow: Int, composer: Composer, changed: Int, mask: Int) =
        y0.a_2.p(text ?: "", style, modifier, color, maxLines, overflow, composer, changed, mask)

    fun clickableItem(modifier: Modifier, label: String?, role: Int, scale: Float, enabled: Boolean, onClick: app.action.Action0, composer: Composer, mask: Int): k1.o_2 =
        y0.a_2.u0(modifier, label, role, scale, enabled, onClick, composer, mask)

    fun sp(value: Int): Long = y0.a_2.h0(value)
}
