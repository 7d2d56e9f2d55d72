// Stands for androidx.activity's observer that joins the back dispatcher to the platform's back
// dispatcher once the activity is created (DispatchRunnable kind 1).
package backpress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BackPressObserver(private val kind: Int, private val dispatcher: BackPressedDispatcher, private val activity: HostActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) dispatcher.registerWith(activity.onBackInvokedDispatcher)
    }
}
