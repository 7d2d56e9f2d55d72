/*
 * Defers one single-string social or account call, chosen by kind. Kinds 0, 1 and 2 call cancel,
 * request and remove on the social API and return UnitValue.INSTANCE. Kind 3 removes a device,
 * kind 4 searches, and any other kind changes the handle, each returning the API's result. Kinds 3
 * and above 4 use the account settings API, and kind 4 uses social.
 */
package app.dorvonor.actions;

import app.action.Action0;

import app.common.UnitValue;

import services.ApiHolder;

import tv.dorvonor.core.net.AccountSettingsApi;
import tv.dorvonor.core.net.SocialApi;

public final class SocialMutateAction implements Action0 {
    public final int kind;
    public final ApiHolder services;
    public final String value;

    public SocialMutateAction(ApiHolder services, String value, int kind) {
        this.kind = kind;
        this.services = services;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((SocialApi) services.social).cancel(value);
                return UnitValue.INSTANCE;
            case 1:
                ((SocialApi) services.social).request(value);
                return UnitValue.INSTANCE;
            case 2:
                ((SocialApi) services.social).remove(value);
                return UnitValue.INSTANCE;
            case 3:
                return ((AccountSettingsApi) services.accounts).removeDevice(value);
            case 4:
                return ((SocialApi) services.social).search(value);
            default:
                return ((AccountSettingsApi) services.accounts).changeHandle(value);
        }
    }
}
