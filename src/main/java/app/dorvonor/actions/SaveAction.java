/*
 * Defers one setSaved call on the lists API, passing the id, media reference, flag and timestamp
 * exactly as they were given. The timestamp is fixed when the action is built, so a delayed invoke
 * still sends that earlier value.
 */
package app.dorvonor.actions;

import app.action.Action0;

import profiles.ProfileListsHolder;

import tv.dorvonor.core.net.MediaRef;
import tv.dorvonor.core.net.ProfileListsApi;

public final class SaveAction implements Action0 {
    public final ProfileListsHolder source;
    public final String id;
    public final MediaRef ref;
    public final boolean flag;
    public final long timestamp;

    public SaveAction(ProfileListsHolder source, String id, MediaRef ref, boolean flag, long timestamp) {
        this.source = source;
        this.id = id;
        this.ref = ref;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        return ((ProfileListsApi) source.lists).setSaved(id, ref, flag, timestamp);
    }
}
