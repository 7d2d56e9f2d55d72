package app.ui.compose

import i2.o0_2
import i2.q0_2
import i2.r0_2
import i2.z_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Size resolver fed by layout measurement.
 *
 * [c] suspends while the latest constraints cannot give a size yet and is resumed
 * once [setTimeout] receives usable ones.
 */
class TimeoutRace : t7.i_2, z_2 {
    /** Latest constraints passed to [setTimeout]. */
    @JvmField var timeout: Long = 0L
    /** Callers of [c] waiting for usable constraints. */
    var pending = ArrayList<Continuation<Unit>>()

    /**
     * Stores the constraints and, once they are usable, resumes every waiting caller.
     */
    fun setTimeout(delay: Long) {
        // Waiting callers are resumed only after the new value is stored, so each one reads these
        // constraints once it continues.
        this.timeout = delay
        if (!h3.a_2.k(delay)) {
            val pending = this.pending
            if (pending.isNotEmpty()) {
                // The list is swapped before any caller resumes, so each caller's own removal and
                // any new waiter touch the fresh list, not the one being iterated.
                this.pending = ArrayList()
                val size = pending.size
                var i = 0
                while (i < size) {
                    val coroutine = pending[i]
                    i++
                    coroutine.resume(Unit)
                }
            }
        }
    }

    override suspend fun c(): t7.h_2 {
        if (h3.a_2.k(timeout)) {
            var continuation: Continuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> {
                    continuation = it
                    pending.add(it)
                }
            } finally {
                // Runs on both resume and cancellation. After a resume the caller is already out
                // of the swapped list, so this removal does nothing.
                pending.remove(continuation)
            }
        }
        val constraints = timeout
        val maxWidth = h3.a_2.h(constraints)
        var height: t7.c_2 = t7.b_2.a
        val width: t7.c_2
        // An unbounded maximum (Int.MAX_VALUE) leaves that dimension as t7.b_2.a.
        if (maxWidth != Int.MAX_VALUE) {
            a.a_2.b(maxWidth)
            width = t7.a_2(maxWidth)
        } else {
            width = height
        }
        val maxHeight = h3.a_2.g(constraints)
        if (maxHeight != Int.MAX_VALUE) {
            a.a_2.b(maxHeight)
            height = t7.a_2(maxHeight)
        }
        return t7.h_2(width, height)
    }

    override fun e(scope: r0_2, measurable: o0_2, timeout: Long): q0_2 {
        // The constraints are stored before measuring, so waiting callers of c get the same
        // constraints the child is measured with.
        setTimeout(timeout)
        val placeable = measurable.z(timeout)
        val width = placeable.i
        val height = placeable.j
        val placement = b0.l_2(placeable, 7)
        return scope.U(width, height, emptyMap(), placement)
    }

}
