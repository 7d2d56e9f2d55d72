// Stands for RoundedCornerShape(dp) under the name shapes.Corners.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object Corners {
    fun rounded(radius: Float): RoundedCornerShape = h0.e_2.a(radius)
}
