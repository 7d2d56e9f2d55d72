/*
 * Continuation holding suspended state for VerificationViewModel.handleVerifyError, with a
 * Throwable kept in error. resume stores the value it is given, sets the sign bit of flags and
 * calls back into the owner with a null first argument and itself.
 */
package app.browse;

import app.coroutines.ContinuationBase;

/**
 * State-machine continuation for the [handleVerifyError] suspend function.
 */
public final class ErrorContinuation extends ContinuationBase {
    public final VerificationViewModel owner;
    public Object value;
    public int flags;
    public Throwable error;

    public ErrorContinuation(VerificationViewModel owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.handleVerifyError(null, this);
    }
}
