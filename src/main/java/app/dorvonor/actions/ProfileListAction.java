/*
 * Defers a per-profile list fetch from the lists API: kind 0 returns the profile's media, and any
 * other kind returns its likes, both for the stored profile id. Nothing is cached, so each invoke
 * repeats the request.
 */
package app.dorvonor.actions;

import app.action.Action0;

import profiles.ProfileListsHolder;

import tv.dorvonor.core.net.ProfileListsApi;

public final class ProfileListAction implements Action0 {
    public final int kind;
    public final ProfileListsHolder source;
    public final String profileId;

    public ProfileListAction(ProfileListsHolder source, String profileId, int kind) {
        this.kind = kind;
        this.source = source;
        this.profileId = profileId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((ProfileListsApi) source.lists).media(profileId);
            default:
                return ((ProfileListsApi) source.lists).likes(profileId);
        }
    }
}
