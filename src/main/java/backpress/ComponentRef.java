/*
 * Handle that only carries a reference to one HostActivity, fixed at construction.
 */
package backpress;

import app.handle.Handle;

public final class ComponentRef implements Handle {
    public final HostActivity activity;

    public ComponentRef(HostActivity activity) {
        this.activity = activity;
    }
}
