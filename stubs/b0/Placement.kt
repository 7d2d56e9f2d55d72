// Stands for R8-merged placement lambdas of foundation and Coil layouts under their name b0.l_2;
// kind 7 places the placeable at the origin (placeable.place(0, 0)).
package b0

import i2.c1_2
import i2.d1_2

class l_2(private val placeable: d1_2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        c1_2.m(scope as c1_2, placeable, 0, 0)
        return Unit
    }
}
