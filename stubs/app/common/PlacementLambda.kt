// Stands for an R8-merged group of Compose layout placement lambdas (Placeable.PlacementScope.() ->
// Unit): kind 5 places the child shifted up by [offset] pixels.
package app.common

import i2.c1_2
import i2.d1_2

class PlacementLambda(private val placeable: d1_2, private val offset: Int, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        c1_2.n(scope as c1_2, placeable, 0, -offset)
        return Unit
    }
}
