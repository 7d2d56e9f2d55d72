/*
 * Builds four colour stops, with u_2.f at both ends and u_2.b from fadeRatio to 1 - fadeRatio, and
 * passes them to d_2.a0 for the draw scope.
 */
package app.feed2

import i4.e_2
import k2.i0_2
import r1.u_2
import t1.d_2

class FadeEdgeDrawer(val fadeHeight: Float) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        val drawScope = p1 as i0_2
        drawScope.b()
        // share of the drawn height taken by each faded edge
        val fadeRatio = drawScope.c0(fadeHeight) / Float.fromBits((drawScope.i.d() and 0xffffffffL).toInt())
        // Example: if fadeHeight comes to 50 against a height of 500, the stops sit at 0, 0.1, 0.9
        // and 1.
        d_2.a0(
            drawScope,
            e_2.z(*arrayOf(0.0f to u_2(u_2.f), fadeRatio to u_2(u_2.b), 1.0f - fadeRatio to u_2(u_2.b), 1.0f to u_2(u_2.f))),
            0L,
            0L,
            0.0f,
            null,
            62)
        return Unit
    }
}
