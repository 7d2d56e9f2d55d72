/*
 * Sets up pager dragging around one FloatRef. DragUpdater mode 0 adds drag amounts into it, and
 * PagerScrollAction reads it to decide whether to change page.
 */
package app.feed2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import e2.b0_2
import carousel.CarouselState as z_2
import animation.transition.c1_2
import x.i0_2
import kotlin.jvm.internal.Ref

class PagerDragHandler(
    val itemCount: Int,
    val pagerState: z_2,
) : PointerInputEventHandler {
    override suspend fun b0_2.invoke() {
        val offsetRef = Ref.FloatRef()
        i0_2.f(
            this,
            c1_2(3, offsetRef),
            PagerScrollAction(itemCount, offsetRef, this, pagerState),
            DragUpdater(offsetRef, 0)
        )
    }
}
