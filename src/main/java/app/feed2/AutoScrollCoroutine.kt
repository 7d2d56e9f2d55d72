/*
 * Waits and then moves the pager one page forward, wrapping around. It returns at once with fewer
 * than two items, while the user interacts or while auto-scroll is paused.
 */
package app.feed2

import app.player.VideoController
import carousel.CarouselState as z_2
import t9.x_2
import flow.state.a1_2

class AutoScrollCoroutine(
    val itemCount: Int,
    val userInteracting: Boolean,
    val controller: VideoController,
    val pagerState: z_2,
) : suspend (x_2) -> Unit {
    override suspend fun invoke(scope: x_2) {
        if (itemCount < 2 || userInteracting || controller.autoScrollPaused.value as Boolean) {
            return
        }
        // the first page stays longer before the pager moves on
        val delayMillis = if ((pagerState.j as a1_2).h() == 0) 20000L else 10000L
        t9.z_2.g(delayMillis)
        // Example: with 5 items on page 4, the target is (4 + 1) % 5 = 0.
        pagerState.u(((pagerState.j as a1_2).h() + 1) % itemCount)
    }
}
