// Stands for androidx savedstate's Recreator, the observer SavedStateRegistryController.performAttach
// adds to its owner's lifecycle (SwitchThunk's kind 17), R8-merged by kind: at its owner's creation it
// removes itself; no class registers to be recreated here, so it has none to run.
package app.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverRegistration(val kind: Int, val owner: LifecycleOwner) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) source.lifecycle.removeObserver(this)
    }
}
