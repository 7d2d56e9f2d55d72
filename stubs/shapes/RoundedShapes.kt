// Stands for androidx.compose.foundation.shape's RoundedCornerShape(dp) under the name shapes.RoundedShapes.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedShapes {
    fun rounded(radius: Float): RoundedCornerShape = h0.e_2.a(radius)
}
