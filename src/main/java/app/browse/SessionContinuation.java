package app.browse;

import app.data.ServiceCall;
import app.coroutines.ContinuationBase;
import tv.dorvonor.core.net.Profile;

/**
 * State-machine continuation for [saveProfileChanges].
 */
public final class SessionContinuation extends ContinuationBase {
    public final BrowseHelper owner;
    public Object value;
    public int flags;
    // The source's locals: api, edit, the diff, the profile and the profile as far as it got.
    public ServiceCall request;
    public ProfileDraft mode;
    public ProfileDiff session;
    public Profile profile;
    public Profile otherProfile;

    public SessionContinuation(BrowseHelper owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        // Nulls are passed because the sign bit set above marks this as a resumption. The call's
        // state is held in this object's fields.
        return owner.saveProfileChanges(
                null, null, null, this);
    }
}
