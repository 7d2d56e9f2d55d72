/*
 * Turns the accumulated drag total into at most one page change, wrapping at both ends.
 */
package app.feed2

import e2.b0_2
import e2.s0_2
import carousel.CarouselState as z_2
import flow.state.a1_2
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class PagerScrollAction(
    val itemCount: Int,
    val velocityRef: Ref.FloatRef,
    val density: b0_2,
    val pagerState: z_2,
) : () -> Unit {
    override operator fun invoke() {
        var step = 1
        if (itemCount > 1) {
            // a long enough drag moves one page against the drag direction, wrapping around
            if (abs(velocityRef.element) >= (density as s0_2).density * 40) {
                if (!(velocityRef.element < 0.0f)) {
                    step = -1
                }

                // Adding itemCount keeps the sum non-negative before the modulo. For example, page
                // 0 with step -1 over 5 items gives (0 - 1 + 5) % 5 = 4.
                pagerState.u(((pagerState.j as a1_2).h() + step + itemCount) % itemCount)
            }
        }

        return Unit
    }
}
