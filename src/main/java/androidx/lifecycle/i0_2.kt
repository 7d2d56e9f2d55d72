/*
 * b() marks this attached, observes the lifecycle and registers j.a.m with the registry under key
 * i. ON_DESTROY clears the flag and unregisters the observer, so b() may be called again
 * afterwards.
 */
package androidx.lifecycle

import backpress.f_2

class i0_2(
    i: String,
    j: h0_2
) : LifecycleEventObserver, AutoCloseable {
    @JvmField val i: String
    @JvmField val j: h0_2

    @JvmField var k = false

    fun b(lifecycle: Lifecycle, registry: y6.e_2) {
        // A second attach throws before any observer or registry entry is added.
        if (k) throw IllegalStateException("Already attached to lifecycleOwner")
        this.k = true
        lifecycle.addObserver(this)
        val provider = this.j.a.m as f_2
        registry.c(this.i, provider)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.k = false
            owner.lifecycle.removeObserver(this)
        }
    }

    override fun close() {
    }

    init {
        this.j = j
        this.i = i
    }
}
