/*
 * Defers one read that takes no arguments, from the social API or the account settings API, chosen
 * by kind: 0 invites, 1 devices, 2 presence, 3 friends, 4 me, 5 handle, and any other kind
 * notifications. Kinds 1, 5 and the default use account settings, and the rest use social. Each
 * result is returned as the API gives it.
 */
package app.dorvonor.actions;

import app.action.Action0;

import services.ApiHolder;

import tv.dorvonor.core.net.AccountSettingsApi;
import tv.dorvonor.core.net.SocialApi;

public final class SocialListAction implements Action0 {
    public final int kind;
    public final ApiHolder services;

    public SocialListAction(ApiHolder services, int kind) {
        this.kind = kind;
        this.services = services;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((SocialApi) services.social).invites();
            case 1:
                return ((AccountSettingsApi) services.accounts).devices();
            case 2:
                return ((SocialApi) services.social).presence();
            case 3:
                return ((SocialApi) services.social).friends();
            case 4:
                return ((SocialApi) services.social).me();
            case 5:
                return ((AccountSettingsApi) services.accounts).handle();
            default:
                return ((AccountSettingsApi) services.accounts).notifications();
        }
    }
}
