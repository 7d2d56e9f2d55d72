/*
 * Continuation for FriendsViewModel.loadFriends. resume stores the value it is given, sets the
 * sign bit of flags, then calls loadFriends again, passing itself.
 */
package app.browse;

import app.coroutines.ContinuationBase;

/**
 * State-machine continuation for the [loadFriends] suspend function.
 */
public final class LoadContinuation extends ContinuationBase {
    public final FriendsViewModel owner;
    public Object value;
    public int flags;

    public LoadContinuation(FriendsViewModel owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.loadFriends(this);
    }
}
