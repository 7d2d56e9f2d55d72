// Stands for androidx.compose.foundation.layout's PaddingKt under the name foundation.Paddings;
// symmetric's mask bit 2 leaves the vertical padding at 0.
package foundation

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

object Paddings {
    fun all(modifier: Modifier, padding: Float): o_2 = ModifierOf.of(modifier.padding(padding.dp))

    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): o_2 =
        ModifierOf.of(modifier.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp))
}
