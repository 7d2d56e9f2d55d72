package app.browse;

import app.api.ApiHolder;
import app.coroutines.ContinuationBase;

/**
 * State-machine continuation for [requestDeletion].
 */
public final class RequestContinuation extends ContinuationBase {
    public final BrowseHelper owner;
    public Object value;
    public int flags;
    public ApiHolder request;
    public SaveMode mode;

    public RequestContinuation(BrowseHelper owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        // Resumes requestDeletion with null arguments. The sign bit set above marks this as a
        // resumption, with request and mode kept in this object.
        return owner.requestDeletion(null, null, this);
    }
}
