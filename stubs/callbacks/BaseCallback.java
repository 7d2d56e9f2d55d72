// Stands for androidx.navigationevent.NavigationEventCallback under the name callbacks.BaseCallback;
// the members are util.priority.EnabledCallback's.
package callbacks;

public abstract class BaseCallback extends util.priority.EnabledCallback {
}
