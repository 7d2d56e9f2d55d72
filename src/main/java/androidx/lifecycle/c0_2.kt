/*
 * Singleton lifecycle owner q: the first time a() raises counter j to 1 while k is true, its
 * Lifecycle n gets ON_RESUME and k is cleared; on any later such call, callback o is removed from
 * handler m.
 */
package androidx.lifecycle

import android.os.Handler

class c0_2 : LifecycleOwner {
    @JvmField val n = w_2(this)

    @JvmField var m: Handler? = null
    @JvmField val p = a3.i0_2(1, this)

    @JvmField var i = 0
    @JvmField var j = 0
    @JvmField var k = true
    @JvmField var l = true
    @JvmField val o = a3.g0_2(2, this)

    fun a() {
        j++
        if (j == 1) {
            if (k) {
                n.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                k = false
            } else {
                // m must be assigned before a() runs with k cleared, otherwise the !! throws
                // NullPointerException.
                m!!.removeCallbacks(o)
            }
        }
    }

    override val lifecycle: Lifecycle
        get() = n

    companion object {
        @JvmField val q = c0_2()
    }
}
