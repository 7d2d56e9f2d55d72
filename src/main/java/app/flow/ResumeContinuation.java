/*
 * Continuation state for a suspending RequesterList.bringIntoView call. Resuming stores the
 * result, sets the sign bit of continuationFlags, and re-enters bringIntoView with this object,
 * passing null as its first argument.
 */
package app.flow;

import continuations.ContinuationImpl;

import androidx.compose.ui.geometry.Rect;

public final class ResumeContinuation extends ContinuationImpl {
    public int continuationFlags;
    public Rect cachedValue;
    public Object lastResult;
    public final RequesterList owner;
    public Object[] spilledArgs;
    public int spilledInt;
    public int label;

    public ResumeContinuation(RequesterList list, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = list;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.bringIntoView(null, this);
    }
}
