// Stands for androidx.compose.foundation.layout's SizeKt under the name foundation.Sizing; the
// sizes are b0.u1_2's (heightIn's mask bits 1 and 2 leave min and max unspecified).
package foundation

import androidx.compose.ui.Modifier
import k1.o_2

object Sizing {
    fun widthIn(modifier: Modifier, min: Float, max: Float): o_2 = b0.u1_2.o(modifier, min, max, 0)

    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): o_2 = b0.u1_2.f(modifier, min, max, mask)

    fun fillMaxWidth(modifier: Modifier, fraction: Float): o_2 = b0.u1_2.b(modifier, fraction)
}
