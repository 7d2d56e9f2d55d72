// Stands for androidx.compose.ui.graphics.vector under its R8 names: x1.f_2 is an ImageVector,
// x1.e_2 its Builder (a = addGroup, b = addPath, c = build, d = clearGroup) and x1.g0_2.a the path parser (addPathNodes).
package x1

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

class f_2(@JvmField val vector: ImageVector)

class e_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blend: Int, autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

    fun c(): f_2 = f_2(builder.build())

    /** clearGroup */
    fun d() { builder.clearGroup() }

    companion object {
        /** addGroup(name, clipPathData) with the other parameters at their defaults. */
        @JvmStatic
        fun a(b: e_2, name: String?, clipPathData: List<PathNode>?, mask: Int) {
            b.builder.addGroup(name ?: "", clipPathData = clipPathData ?: emptyList())
        }

        /** addPath(nodes, fillType, fill, stroke, strokeWidth) with the other parameters at their defaults. */
        @JvmStatic
        fun b(b: e_2, nodes: List<PathNode>, fillType: Int, fill: r1.q0_2?, stroke: r1.q0_2?, strokeWidth: Float, mask: Int) {
            b.builder.addPath(
                nodes,
                if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill?.brush,
                stroke = stroke?.brush,
                strokeLineWidth = if (stroke == null) 0f else strokeWidth,
            )
        }
    }
}

object g0_2 {
    @JvmStatic
    fun a(pathData: String): List<PathNode> = addPathNodes(pathData)
}
