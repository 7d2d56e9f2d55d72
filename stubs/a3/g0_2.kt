// Stands for an R8-merged Runnable class of several libraries under this name; kind 2 is
// androidx.lifecycle's ProcessLifecycleOwner (androidx.lifecycle.c0_2) delayed pause: ON_PAUSE once
// no activity is resumed, then ON_STOP once none is started; kind 16 finishes the floating text
// toolbar's ActionMode (n0.f_2) on its view's thread.
package a3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.c0_2

class g0_2(val kind: Int, val owner: Any) : Runnable {
    override fun run() {
        if (kind == 16) return (owner as n0.f_2).run { j = null; h?.finish() }
        val process = owner as c0_2
        if (process.j == 0) {
            process.k = true
            process.n.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (process.i == 0 && process.k) {
            process.n.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            process.l = true
        }
    }
}
