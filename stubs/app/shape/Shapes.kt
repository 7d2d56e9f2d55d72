// Stands for foundation's rounded shapes under the name app.shape.Shapes: rounded is a pill
// (RoundedCornerShape at 50%), as the app's buttons are.
package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape

object Shapes {
    val rounded = RoundedCornerShape(50)
}
