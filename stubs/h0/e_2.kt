// Stands for androidx.compose.foundation.shape's RoundedCornerShapeKt under its R8 name: a is
// RoundedCornerShape(size in dp).
package h0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
