// Stands for androidx.activity.ComponentActivity (also c.m_2): an Activity that is a
// LifecycleOwner and whose back presses go through its back dispatcher, the project's
// backpress.BackPressedDispatcher over a util.priority.PriorityCallbackList
// (navigationEventDispatcher), built lazily by backpress.BackDispatcherFactory. The project's other
// ComponentActivity pieces run here: its input canceller and ON_DESTROY observers
// (DecorViewInputCanceller), its activity-result registry (ActivityBase, saved by BundleSaver in its
// saved-state registry, y6.e_2), the process lifecycle's resume (androidx.lifecycle.c0_2) and
// its Runnables (MenuInvalidateTask: kind 0 its own back, the dispatcher's fallback; else the menu).
package backpress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.owner.OwnerActivity
import util.priority.PriorityCallbackList

open class HostActivity : Activity(), LifecycleOwner, ViewModelStoreOwner, OwnerActivity {
    private val registry = LifecycleRegistry.createUnsafe(this)

    override val lifecycle: Lifecycle get() = registry

    override val viewModelStore = ViewModelStore()

    val activityResultRegistry = ActivityBase()

    val savedStateRegistry = y6.e_2()

    override val onBackPressedDispatcher: BackPressedDispatcher by lazy {
        BackDispatcherFactory(this, 1).invoke() as BackPressedDispatcher
    }

    init {
        registry.addObserver(DecorViewInputCanceller(this, 0))
        registry.addObserver(DecorViewInputCanceller(this, 1))
        savedStateRegistry.c("android:support:activity-result", BundleSaver(0, this))
    }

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
        androidx.lifecycle.c0_2.q.a()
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        savedStateRegistry.performSave(outState)
    }

    @Deprecated("The activity-result registry takes it")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultRegistry.onActivityResult(requestCode, resultCode, data)) {
            @Suppress("DEPRECATION") super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun invalidateMenu() = invalidateOptionsMenu()

    @Deprecated("The back dispatcher handles it")
    override fun onBackPressed() {
        navigationEventDispatcher.dispatchBack()
    }

    companion object {
        /** The activity-result registry's saved state. */
        @JvmStatic
        fun buildState(activity: HostActivity): Bundle =
            Bundle().apply { putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", activity.activityResultRegistry.savedState) }

        /** ComponentActivity's ON_DESTROY observer: the view models go unless the activity is recreated. */
        @JvmStatic
        fun onStateChanged(activity: HostActivity, source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY && !activity.isChangingConfigurations) {
                activity.viewModelStore.clear()
            }
        }

        /** The activity's own back, for a back no callback takes. */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun resetState(activity: HostActivity) = activity.superBack()
    }

    @Suppress("DEPRECATION")
    private fun superBack() = super.onBackPressed()
}
