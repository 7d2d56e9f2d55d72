/*
 * Gathers back callbacks in a priority list and holds the runnable to run when back is invoked.
 * The constructor builds the list and then adds an EnabledBackCallback, so that callback is in
 * place before any other. registerWith ties the list to a platform OnBackInvokedDispatcher by
 * adding two DispatcherCallbacks that wrap it.
 */
package backpress;

import android.window.OnBackInvokedDispatcher;
import util.priority.DispatcherCallback;
import util.priority.PriorityCallbackList;

public final class BackPressedDispatcher {
    public final PriorityCallbackList callbacks;
    public final Runnable onBackInvoked;
    public final EnabledBackCallback enabledCallback;

    public BackPressedDispatcher(Runnable onBackInvoked) {
        this.onBackInvoked = onBackInvoked;
        this.callbacks = new PriorityCallbackList(new androidx.media3.exoplayer.trackselection.e_2(3, this));
        this.enabledCallback = new EnabledBackCallback();
        callbacks.addCallback(enabledCallback);
    }

    public final void registerWith(OnBackInvokedDispatcher nativeDispatcher) {
        DispatcherCallback systemCallback = new DispatcherCallback(nativeDispatcher, 0);
        PriorityCallbackList list = callbacks;
        // Two wrappers around the same platform dispatcher: the one built with 0 goes in at
        // priority 1, and the one built with 1000000 goes in at priority 0.
        list.addCallbackWithPriority(systemCallback, 1);
        list.addCallbackWithPriority(new DispatcherCallback(nativeDispatcher, 1000000), 0);
    }
}
