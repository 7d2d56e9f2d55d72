/*
 * Defers a profile-list query for an id and a media reference: kind 0 returns the result of
 * isLiked, and any other kind returns the result of library, both from source's lists API. Nothing
 * is cached here, so each invoke repeats the call.
 */
package app.dorvonor.actions;

import app.action.Action0;

import profiles.ProfileListsHolder;

import tv.dorvonor.core.net.MediaRef;
import tv.dorvonor.core.net.ProfileListsApi;

public final class MediaLikeAction implements Action0 {
    public final int kind;
    public final ProfileListsHolder source;
    public final String id;
    public final MediaRef ref;

    public MediaLikeAction(ProfileListsHolder source, String id, MediaRef ref, int kind) {
        this.kind = kind;
        this.source = source;
        this.id = id;
        this.ref = ref;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((ProfileListsApi) source.lists).isLiked(id, ref);
            default:
                return ((ProfileListsApi) source.lists).library(id, ref);
        }
    }
}
