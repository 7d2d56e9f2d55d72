/*
 * Adapts three kinds of listener to LifecycleEventObserver, and each constructor fixes the mode i.
 * Mode 0 calls the DefaultLifecycleObserver callback that matches the event, then passes the event
 * to an optional next observer. Mode 1 waits for ON_START, detaches itself from the lifecycle and
 * calls d() on the registry. Mode 2 passes the event to the lists kept in b_2's map a for that
 * event and for ON_ANY, together with the observer j.
 */
package androidx.lifecycle

// i selects what j and k hold and how events are forwarded.
class g_2 : LifecycleEventObserver {
    @JvmField val i: Int
    @JvmField val j: Any
    @JvmField val k: Any?

    constructor(observer: t_2) {
        this.i = 2
        this.j = observer
        // Looks up the observer's class in map a of cache d_2.c, and calls cache.a(klass, null)
        // only when that lookup finds nothing.
        val cache = d_2.c
        val klass = observer.javaClass
        val info = cache.a[klass] as b_2?
        this.k = info ?: cache.a(klass, null)
    }

    constructor(lifecycle: Lifecycle, savedStateRegistry: y6.e_2) {
        this.i = 1
        this.j = lifecycle
        this.k = savedStateRegistry
    }

    constructor(defaultLifecycleObserver: DefaultLifecycleObserver, next: LifecycleEventObserver?) {
        this.i = 0
        this.j = defaultLifecycleObserver
        this.k = next
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (i) {
            0 -> {
                val observer = j as DefaultLifecycleObserver
                when (event) {
                    // Each event goes to its callback, then also reaches k below.
                    Lifecycle.Event.ON_CREATE -> {
                        observer.onCreate(source)
                    }
                    Lifecycle.Event.ON_START -> {
                        observer.onStart(source)
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        observer.onResume(source)
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        observer.onPause(source)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        observer.onStop(source)
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        observer.onDestroy(source)
                    }
                    Lifecycle.Event.ON_ANY -> {
                        // The throw happens before k is reached, so a chained observer never sees
                        // ON_ANY either.
                        throw IllegalArgumentException("ON_ANY must not been send by anybody")
                    }
                }
                (k as LifecycleEventObserver?)?.onStateChanged(source, event)
            }
            1 -> {
                // Every event except ON_START is ignored; removing itself first means later events
                // no longer reach this observer after d() runs.
                if (event == Lifecycle.Event.ON_START) {
                    (j as Lifecycle).removeObserver(this)
                    (k as y6.e_2).d()
                }
            }
            else -> {
                val backpress = (k as b_2)
                val handlers = backpress.a
                // Handlers for the exact event run before those stored under ON_ANY, and both get
                // the real event; the nullable cast lets a missing map entry reach b_2.a as null.
                b_2.a(handlers[event] as List<*>?, source, event, j)
                b_2.a(handlers[Lifecycle.Event.ON_ANY] as List<*>?, source, event, j)
            }
        }
    }
}
