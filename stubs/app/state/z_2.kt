// Stands for Compose's DrawTransform under the R8 name app.state.z_2: o = inset(left, top, right,
// bottom). R8 merged media3's PlayerId.LogSessionIdApi31 into the same name: j = its LogSessionId.
package app.state

import androidx.compose.ui.graphics.drawscope.DrawTransform

class z_2(private val transform: DrawTransform? = null) {
    @JvmField var j: Any? = null
    fun o(left: Float, top: Float, right: Float, bottom: Float) = transform!!.inset(left, top, right, bottom)
}
