// Stands for an R8-merged Runnable class of several libraries under this name; kind 2 is
// androidx.lifecycle's ProcessLifecycleOwner (androidx.lifecycle.c0_2) delayed pause: ON_PAUSE once
// no activity is resumed, then ON_STOP once none is started.
package a3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.c0_2

class g0_2(val kind: Int, val owner: Any) : Runnable {
    override fun run() {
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
