/*
 * Updates a shared float from drag amounts: mode 0 adds each amount to the running total, and any
 * other mode consumes the change and keeps only the latest amount.
 */
package app.feed2

import e2.w_2
import kotlin.jvm.internal.Ref

class DragUpdater(
    val velocityRef: Ref.FloatRef,
    val mode: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val change = p1 as w_2
        val amount = p2 as Float
        when (mode) {
            0 -> velocityRef.element += amount
            else -> {
                change.consume()
                velocityRef.element = amount
            }
        }

        return Unit
    }
}
