/*
 * Continuation for ProfilePinViewModel.resolveProfileConflict. resume saves its value, sets the
 * sign bit of flags and re-enters the method with a null first argument and itself.
 */
package app.browse;

import app.coroutines.ContinuationBase;

/**
 * State-machine continuation for [resolveProfileConflict].
 */
public final class SaveContinuation extends ContinuationBase {
    public final ProfilePinViewModel owner;
    public Object value;
    public int flags;

    public SaveContinuation(ProfilePinViewModel owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.resolveProfileConflict(null, this);
    }
}
