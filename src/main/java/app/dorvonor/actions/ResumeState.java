package app.dorvonor.actions;

import app.scope.ScopeRef;

import app.coroutines.ContinuationBase;

/**
 * Continuation frame that sends each resume back into owner.ladder, the billing ladder's load.
 */
public final class ResumeState extends ContinuationBase {
    public Object result;
    public int label;
    public final ScopeRef owner;

    public ResumeState(ScopeRef owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object obj) {
        // The result is stored before load runs, so the owner can read it when resuming.
        this.result = obj;
        // The sign bit marks the frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.ladder(this);
    }
}
