/*
 * Holds a disabled no-op callback initialised with Defaults.VALUE, an enabled flag, and a shared
 * set of four supported key codes.
 */
package app.gate;

import java.util.Set;

import callbacks.Defaults;

import sets.SetsKt;

public final class KeyCodeState {
    public final NoOpCallback callback;
    public boolean isEnabled;
    public static final Set<Integer> SUPPORTED_KEY_CODES = SetsKt.setOf(new Integer[]{24, 25, 164, 91});

    public KeyCodeState() {
        NoOpCallback noOpCallback = new NoOpCallback();
        noOpCallback.value = Defaults.VALUE;
        noOpCallback.enabled = false;
        this.callback = noOpCallback;
    }
}
