/*
 * Keeps a BackController's enabled state in step with a lifecycle. ON_START enables it, ON_STOP
 * disables it, and ON_DESTROY releases it and removes this observer from the lifecycle. close
 * removes the observer without releasing the controller.
 */
package backpress;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver, AutoCloseable {
    public final BackController controller;
    public final Lifecycle registry;

    public LifecycleStateObserver(BackController controller, BackPressedDispatcher dispatcher, Lifecycle registry) {
        this.controller = controller;
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            controller.setEnabled(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            controller.setEnabled(false);
        }
        // This is a separate check because ON_DESTROY is neither start nor stop; removing the
        // observer here means no later event reaches it.
        if (event == Lifecycle.Event.ON_DESTROY) {
            controller.release();
            registry.removeObserver(this);
        }
    }

    @Override
    public final void close() {
        registry.removeObserver(this);
    }
}
