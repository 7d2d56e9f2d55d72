// Stands for Compose's Android WrappedComposition (DispatchRunnable kind 8): once it watches its
// owner's lifecycle, a destroyed owner disposes it.
package composition

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class HostedComposition : LifecycleEventObserver {
    @JvmField var disposed = false
    @JvmField var lifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) disposed = true
    }
}
