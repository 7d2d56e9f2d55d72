/*
 * Undoes a lifecycle-bound effect in one dispose call. It detaches the observer from the owner's
 * lifecycle, runs the onDispose chain action, then marks the key as not visible on the controller.
 */
package app.ui;

import androidx.lifecycle.u_2;

import app.dorvonor.actions.ChainAction;
import app.dorvonor.actions.ChatVisibilityController;
import app.control.ControllerRef;

public final class DisposableEffect implements u0.x_2 {
    public final u_2 owner;
    public final LifecycleCallback observer;
    public final ChainAction onDispose;
    public final ControllerRef controller;
    public final Object key;

    public DisposableEffect(u_2 owner, LifecycleCallback observer, ChainAction onDispose, ControllerRef controller, Object key) {
        this.owner = owner;
        this.observer = observer;
        this.onDispose = onDispose;
        this.controller = controller;
        this.key = key;
    }

    @Override
    public final void dispose() {
        // The observer is detached first, so it gets no lifecycle events while the rest of the
        // cleanup runs.
        this.owner.getLifecycle().removeObserver(this.observer);
        this.onDispose.invoke();
        ((ChatVisibilityController) this.controller).setVisible(this.key, false);
    }
}
