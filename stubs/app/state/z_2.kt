// Stands for Compose's DrawTransform under the R8 name app.state.z_2: o = inset(left, top, right,
// bottom).
package app.state

import androidx.compose.ui.graphics.drawscope.DrawTransform

class z_2(private val transform: DrawTransform) {
    fun o(left: Float, top: Float, right: Float, bottom: Float) = transform.inset(left, top, right, bottom)
}
