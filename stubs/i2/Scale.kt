@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.layout's ContentScale (i2.i_2, a = computeScaleFactor over packed
// sizes) and Size times ScaleFactor (i2.b0_2.l) under their R8 names.
package i2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.times
import androidx.compose.ui.layout.boundsInWindow

class i_2(@JvmField val real: ContentScale) {
    fun a(src: Long, dst: Long): Long = real.computeScaleFactor(Size(src), Size(dst)).packedValue
}

object b0_2 {
    /** boundsInWindow */
    @JvmStatic fun e(coordinates: w_2, clipBounds: Boolean): q1.c_2 = q1.c_2(coordinates.real.boundsInWindow(clipBounds))

    @JvmStatic fun l(size: Long, scale: Long): Long = (Size(size) * ScaleFactor(scale)).packedValue
}
