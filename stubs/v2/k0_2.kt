// Stands for androidx.compose.ui.text.TextLayoutResult under its R8 name: a.a the laid-out text,
// b its paragraphs, i(start, end) the range's path (its bounds, as a platform path), b(offset) a
// character's box.
package v2

import androidx.compose.ui.text.TextLayoutResult

class k0_2(@JvmField val real: TextLayoutResult) {
    @JvmField val a = Input(real.layoutInput.text)
    @JvmField val b = n_2(real.multiParagraph)

    class Input(@JvmField val a: g_2)

    fun i(start: Int, end: Int): r1.i_2 {
        val bounds = real.getPathForRange(start, end).getBounds()
        return r1.i_2().apply { a.addRect(bounds.left, bounds.top, bounds.right, bounds.bottom, android.graphics.Path.Direction.CW) }
    }

    fun b(offset: Int): q1.c_2 = q1.c_2(real.getBoundingBox(offset))
}
