// Stands for androidx.activity.ComponentActivity (also c.m_2): an Activity that is a
// LifecycleOwner and whose back presses go through its back dispatcher, the project's
// backpress.BackPressedDispatcher over a util.priority.PriorityCallbackList
// (navigationEventDispatcher).
package backpress

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import util.priority.PriorityCallbackList

open class HostActivity : Activity(), LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this)

    override val lifecycle: Lifecycle get() = registry

    @Suppress("DEPRECATION")
    val onBackPressedDispatcher: BackPressedDispatcher = BackPressedDispatcher { super.onBackPressed() }

    val navigationEventDispatcher: PriorityCallbackList get() = onBackPressedDispatcher.callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    @Deprecated("The back dispatcher handles it")
    override fun onBackPressed() {
        navigationEventDispatcher.dispatchBack()
    }
}
