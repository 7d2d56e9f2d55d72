// Stands for androidx.navigationevent.NavigationEventCallback (the activity's back callback):
// enabled, the info it carries (value), and onEvent, run when a back gesture completes on it.
package util.priority;

public abstract class EnabledCallback {
    public boolean enabled = true;
    public Object value;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Back completed on this callback. */
    public void onEvent() {
    }
}
