/*
 * Defers an invite response or a section choice behind invoke. With an ApiHolder, kind 0 calls
 * respond and returns UnitValue.INSTANCE, and kind 1 returns the result of respondInvite; both
 * pass the string and the accept flag. The FeedState constructor sets kind 2, which clears the
 * feed selection to null when accept is true and otherwise sets it to the given section.
 */
package app.dorvonor.actions;

import app.action.Action0;

import app.browse.DiscoverSection;

import app.common.UnitValue;

import app.feed.FeedState;

import services.ApiHolder;

import tv.dorvonor.core.net.SocialApi;

public final class InviteAction implements Action0 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final boolean accept;

    /**
     * Kinds 0 and 1 belong with this constructor, since every other kind casts target to
     * FeedState.
     */
    public InviteAction(ApiHolder target, String value, boolean accept, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.accept = accept;
    }

    public InviteAction(FeedState target, boolean accept, DiscoverSection section) {
        this.kind = 2;
        this.target = target;
        this.accept = accept;
        this.value = section;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((SocialApi) ((ApiHolder) target).social).respond((String) value, accept);
                return UnitValue.INSTANCE;
            case 1:
                return ((SocialApi) ((ApiHolder) target).social).respondInvite((String) value, accept);
            default:
                FeedState state = (FeedState) target;
                DiscoverSection old = (DiscoverSection) value;
                DiscoverSection section = accept ? null : old;
                state.selection.setValue(section);
                return UnitValue.INSTANCE;
        }
    }
}
