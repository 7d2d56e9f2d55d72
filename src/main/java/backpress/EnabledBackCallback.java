/*
 * EnabledCallback whose setEnabled override does nothing with the flag passed.
 */
package backpress;

import util.priority.EnabledCallback;

public final class EnabledBackCallback extends EnabledCallback {
    @Override
    public final void setEnabled(boolean enabled) {
    }
}
