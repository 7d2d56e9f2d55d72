package app.dorvonor.actions;

import billing.ScopeRef;

import continuation.ContinuationFrame;

/**
 * Continuation frame that sends each resume back into owner.load.
 */
public final class ResumeState extends ContinuationFrame {
    public Object result;
    public int label;
    public final ScopeRef owner;

    public ResumeState(ScopeRef owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object obj) {
        // The result is stored before load runs, so the owner can read it when resuming.
        this.result = obj;
        // The sign bit marks the frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
