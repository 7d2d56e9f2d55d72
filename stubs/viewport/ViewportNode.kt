// Plain stand-ins for foundation's internal content-in-view node (the scrollable viewport that
// brings requested rectangles into view, app/flow's owners.Owner) and its request queue
// (TaskLambda's kinds 4 and 19); foundation keeps them internal. Sizes and offsets are packed: x or
// width in the high 32 bits, y or height in the low.
package viewport

import geometry.Bounds
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

object ViewportDefaults {
    /** The size of a viewport not placed yet. */
    @JvmField val unsetSize: Long = 0L
}

/** The scroll still to run after the queue is drained. */
class ScrollTarget {
    @JvmField var offset: Float = 0F
}

/** The scroll animation's progress, as a delta already scrolled. */
class ScrollAnimator {
    @JvmField var scrolled: Float = 0F
}

/** A waiting bring-into-view request: its bounds, and the caller to resume once they show. */
class BringRequest(@JvmField val bounds: () -> Bounds?, @JvmField val continuation: Waiter)

class Waiter(private val continuation: Continuation<Unit>) {
    fun resume(value: Unit) = continuation.resumeWith(Result.success(value))
}

class RequestQueue : ArrayList<Any?>() {
    val content: Array<Any?> get() = toArray()
}

class Requests {
    @JvmField val items = RequestQueue()
}

class ViewportNode(override var viewportSize: Long, private val container: Long) : owners.Owner {
    @JvmField val requests = Requests()
    @JvmField var trackingFocus = false
    @JvmField var focusedBounds: () -> Bounds? = { null }

    override fun containerSize(): Long = container

    /** Queues the request until its bounds show (kind 19 resumes it); no wait when null or shown. */
    override suspend fun bringChildIntoView(localRect: () -> Bounds?) {
        val bounds = localRect() ?: return
        if (monitorOf(this, bounds, 0L, 0L, 3)) return
        suspendCancellableCoroutine { requests.items.add(BringRequest(localRect, Waiter(it))) }
    }

    /** How far to scroll so that [bounds] lie within [size], packed. */
    override fun relocationOffset(bounds: Bounds, size: Long, ignored: Long): Long {
        val dx = shift(bounds.left, bounds.right, (size shr 32).toInt().toFloat())
        val dy = shift(bounds.top, bounds.bottom, (size and 0xffffffffL).toInt().toFloat())
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
    }

    companion object {
        private fun shift(start: Float, end: Float, size: Float): Float = when {
            start >= 0F && end <= size -> 0F
            start < 0F || end - start > size -> start
            else -> end - size
        }

        /** Whether [bounds] already lie within the viewport. */
        @JvmStatic
        fun monitorOf(node: ViewportNode, bounds: Bounds, a: Long, b: Long, mask: Int): Boolean =
            node.relocationOffset(bounds, node.viewportSize, 0L) == 0L

        /** The scroll along the main axis still needed for the newest waiting request. */
        @JvmStatic
        fun scrollDelta(node: ViewportNode, animator: ScrollAnimator, ignored: Long): Float {
            val newest = node.requests.items.lastOrNull() as BringRequest? ?: return 0F
            val bounds = newest.bounds() ?: return 0F
            return Float.fromBits((node.relocationOffset(bounds, node.viewportSize, 0L) and 0xffffffffL).toInt()) - animator.scrolled
        }
    }
}
