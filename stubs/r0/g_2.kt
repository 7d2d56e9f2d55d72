// Stands for foundation's text-field CursorAnimationState under its R8 name (internal in the served
// foundation, so a plain stand-in): a whether the cursor may blink, b the running blink job, c the
// cursor's alpha (i sets it).
package r0

import java.util.concurrent.atomic.AtomicReference

class g_2(@JvmField val a: Boolean) {
    @JvmField val b = AtomicReference<Any?>(null)
    @JvmField val c = Alpha()

    class Alpha {
        @JvmField val state = androidx.compose.runtime.mutableFloatStateOf(0f)
        fun i(alpha: Float) { state.floatValue = alpha }
    }
}
