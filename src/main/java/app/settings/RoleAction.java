/*
 * Deferred composable call that renders part of the social screen for the captured view model.
 * Kind 1 renders friendsSection, while kind 0 and any other value render meHeader. The
 * constructor's changed mask is not kept, so every branch converts the constant 9 instead, and
 * changedObj is never read.
 */
package app.settings;

import app.action.Action2;
import app.browse.FriendsViewModel;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

public final class RoleAction implements Action2 {
    public final int kind;
    public final FriendsViewModel session;

    public RoleAction(FriendsViewModel session, int changed, int kind) {
        super();
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0:
                {
                    int flags = ComposerKt.updateChangedFlags(9);
                    SocialScreens.meHeader(session, composer, flags);
                    break;
                }
            case 1:
                {
                    int flags = ComposerKt.updateChangedFlags(9);
                    SocialScreens.friendsSection(session, composer, flags);
                    break;
                }
            // Negative and out-of-range kinds fall back to meHeader, the same as kind 0.
            default:
                {
                    int flags = ComposerKt.updateChangedFlags(9);
                    SocialScreens.meHeader(session, composer, flags);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
