// Stands for androidx.compose.foundation's modifier helpers under the R8 name v.n_2: f = background
// (colour, shape), h = border (width, colour, shape), k = clickable (enabled, label, role, onClick)
// with the defaults' mask. Colours are packed Color longs; each hands on to real foundation.
package v

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

object n_2 {
    /** background(brush) */
    @JvmStatic
    fun e(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): o_2 = ModifierOf.of(modifier.background(brush))

    @JvmStatic
    fun f(modifier: Modifier, color: Long, shape: Shape): o_2 = ModifierOf.of(modifier.background(Color(color.toULong()), shape))

    @JvmStatic
    fun h(modifier: Modifier, width: Float, color: Long, shape: Shape): o_2 =
        ModifierOf.of(modifier.border(width.dp, Color(color.toULong()), shape))

    @JvmStatic
    fun k(modifier: Modifier, enabled: Boolean, label: String?, role: s2.j_2?, onClick: Function0<*>, mask: Int): o_2 =
        ModifierOf.of(
            modifier.clickable(
                enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else label,
                role = if (mask and 4 != 0) null else role?.real, onClick = { onClick.invoke() },
            ),
        )

    /** A library container of [content] over [modifier] in compiled form, plain (ComposeLambda's kind 19; nothing builds it). */
    @JvmStatic
    fun a(modifier: o_2, content: (Any?) -> Any?, composer: u0.e0_2, changed: Int) {}
}
