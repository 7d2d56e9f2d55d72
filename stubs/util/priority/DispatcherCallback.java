// Stands for androidx.activity's OnBackInvokedInput: hands the platform's OnBackInvokedDispatcher
// backs at the given platform priority (0 default, 1000000 overlay) on to the activity's dispatcher.
package util.priority;

import android.window.OnBackInvokedDispatcher;

public final class DispatcherCallback {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;

    public DispatcherCallback(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
    }

    void attach(PriorityCallbackList list) {
        dispatcher.registerOnBackInvokedCallback(priority, list::dispatchBack);
    }
}
