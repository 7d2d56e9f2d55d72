// Stands for androidx.compose.foundation.shape's RoundedCornerShape under the name the player's
// compiled icon bar gives it: Shapes.rounded, a pill.
package ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField
    val rounded: Shape = RoundedCornerShape(50)
}
