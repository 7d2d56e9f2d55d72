/*
 * Callback subclass whose onEvent does nothing.
 */
package app.gate;

import callbacks.BaseCallback;

public final class NoOpCallback extends BaseCallback {
    @Override
    public final void onEvent() {
    }
}
