/*
 * Continuation for SettingsState.loadDevices. resume keeps the value in value, sets the sign bit
 * of flags and calls loadDevices with this object.
 */
package app.browse;

import app.coroutines.ContinuationBase;

/**
 * State-machine continuation for the [loadDevices] suspend function.
 */
public final class ValueContinuation extends ContinuationBase {
    public final SettingsState owner;
    public Object value;
    public int flags;

    public ValueContinuation(SettingsState owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.loadDevices(this);
    }
}
