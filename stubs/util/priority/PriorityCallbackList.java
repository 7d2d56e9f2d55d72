// Stands for androidx.navigationevent.NavigationEventDispatcher, the activity's back dispatcher:
// callbacks by priority (0 overlay before 1 default, the latest added first); a back goes to the
// first enabled one, else to the fallback (backpress.BackPressedDispatcher's onBackInvoked).
package util.priority;

import java.util.ArrayList;
import java.util.List;

public final class PriorityCallbackList {
    public static final int PRIORITY_OVERLAY = 0;
    public static final int PRIORITY_DEFAULT = 1;

    private final Runnable fallback;
    private final List<EnabledCallback> overlay = new ArrayList<>();
    private final List<EnabledCallback> normal = new ArrayList<>();
    public final List<Object> inputs = new ArrayList<>();

    public PriorityCallbackList(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(EnabledCallback callback) {
        a(callback, PRIORITY_DEFAULT);
    }

    /** addCallback(callback, priority) */
    public void a(EnabledCallback callback, int priority) {
        List<EnabledCallback> list = priority == PRIORITY_OVERLAY ? overlay : normal;
        if (!list.contains(callback)) {
            list.add(callback);
        }
    }

    public void removeCallback(EnabledCallback callback) {
        overlay.remove(callback);
        normal.remove(callback);
    }

    /** addInput(input, priority): a source of back events such as the platform dispatcher. */
    public void addCallbackWithPriority(Object input, int priority) {
        inputs.add(input);
        if (input instanceof DispatcherCallback) {
            ((DispatcherCallback) input).attach(this);
        }
    }

    public boolean hasEnabledCallbacks() {
        return first() != null;
    }

    private EnabledCallback first() {
        for (List<EnabledCallback> list : List.of(overlay, normal)) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).enabled) {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    /** A completed back: the first enabled callback handles it, else the fallback runs. */
    public void dispatchBack() {
        EnabledCallback callback = first();
        if (callback != null) {
            callback.onEvent();
        } else if (fallback != null) {
            fallback.run();
        }
    }
}
