/*
 * Defers one boolean setting call: kind 0 sets notifications through the account settings API, and
 * any other kind sets the private flag through the social API. Either way, invoke returns that
 * call's result.
 */
package app.dorvonor.actions;

import app.action.Action0;

import services.ApiHolder;

import tv.dorvonor.core.net.AccountSettingsApi;
import tv.dorvonor.core.net.SocialApi;

public final class NotificationAction implements Action0 {
    public final int kind;
    public final ApiHolder services;
    public final boolean flag;

    public NotificationAction(ApiHolder services, boolean flag, int kind) {
        this.kind = kind;
        this.services = services;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((AccountSettingsApi) services.accounts).setNotifications(flag);
            default:
                return ((SocialApi) services.social).setPrivate(flag);
        }
    }
}
