// Stands for androidx.compose.foundation.layout's PaddingKt under the name foundation.Paddings;
// symmetric's mask bit 2 leaves the vertical padding at 0.
package foundation

import androidx.compose.ui.Modifier
import k1.o_2

object Paddings {
    fun all(modifier: Modifier, padding: Float): o_2 = b0.c_2.t(modifier, padding)

    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): o_2 = b0.c_2.v(modifier, horizontal, vertical, mask)
}
