@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.unit.Constraints under its R8 name: `a` is its packed value; its
// statics read a packed value: k = isZero, h = maxWidth, g = maxHeight.
package h3

import androidx.compose.ui.unit.Constraints

class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun k(constraints: Long): Boolean = Constraints(constraints).isZero
        @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth
        @JvmStatic fun g(constraints: Long): Int = Constraints(constraints).maxHeight
    }
}
