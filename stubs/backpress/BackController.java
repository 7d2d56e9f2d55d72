// Stands for androidx.activity's Cancellable registration of a back callback in the dispatcher:
// enabled while the owner is started (backpress.LifecycleStateObserver), released for good after.
package backpress;

import util.priority.EnabledCallback;
import util.priority.PriorityCallbackList;

public final class BackController {
    public final PriorityCallbackList dispatcher;
    public final EnabledCallback callback;
    private boolean released;

    public BackController(PriorityCallbackList dispatcher, EnabledCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    public void setEnabled(boolean enabled) {
        if (enabled && !released) {
            dispatcher.addCallback(callback);
        } else {
            dispatcher.removeCallback(callback);
        }
    }

    public void release() {
        released = true;
        dispatcher.removeCallback(callback);
    }
}
