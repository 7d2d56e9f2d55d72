package app.browse;

import app.data.ServiceCall;
import app.coroutines.ContinuationBase;

/**
 * State-machine continuation for [updateProfile].
 */
public final class RequestContinuation extends ContinuationBase {
    public final BrowseHelper owner;
    public Object value;
    public int flags;
    // The source's locals: api and edit.
    public ServiceCall request;
    public ProfileDraft mode;

    public RequestContinuation(BrowseHelper owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        // Resumes updateProfile with null arguments. The sign bit set above marks this as a
        // resumption, with request and mode kept in this object.
        return owner.updateProfile(null, null, this);
    }
}
