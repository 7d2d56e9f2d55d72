/*
 * Passes the stored selected flag and the incoming a0_2 scope to x_2.f. Both kind branches run the
 * same code, so kind only tells apart the row call site (0) from the chip call site (1).
 */
package app.entry

import s2.a0_2
import s2.x_2

class SelectedSemantics(val selected: Boolean, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = item as a0_2
                x_2.f(scope, selected)
                return Unit
            }
            else -> {
                val scope = item as a0_2
                x_2.f(scope, selected)
                return Unit
            }
        }
    }
}
