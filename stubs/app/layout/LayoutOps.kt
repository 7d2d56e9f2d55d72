// Stands for foundation's padding under the name app.layout.LayoutOps, in compiled form: padSides is
// padding(start, top, end, bottom), in dp; padVertical padding(horizontal, vertical), gap a Spacer.
package app.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

object LayoutOps {
    @JvmStatic
    fun padSides(modifier: Modifier, start: Float, top: Int, end: Float, bottom: Int): o_2 =
        ModifierOf.of(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    /** padding(horizontal, vertical), a set bit of mask leaving that one at 0 */
    @JvmStatic
    fun padVertical(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): o_2 = b0.c_2.v(modifier, horizontal, vertical, mask)

    /** Spacer(modifier): a gap */
    @JvmStatic
    fun gap(modifier: Modifier, composer: androidx.compose.runtime.Composer) = compose.Calls.spacer(modifier, composer, 0)
}
