/*
 * Continuation for TitleFetcher.fetch. resume records the value it is given, sets the sign bit of
 * flags and re-enters fetch with this object as its only argument.
 */
package app.browse;

import app.coroutines.ContinuationBase;

/**
 * State-machine continuation for the [fetch] suspend function.
 */
public final class FetchContinuation extends ContinuationBase {
    public final TitleFetcher owner;
    public Object value;
    public int flags;

    public FetchContinuation(TitleFetcher owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.fetch(this);
    }
}
