/*
 * Defers one single-string account call behind invoke, chosen by kind: 0 removes a device, 1
 * checks a handle, 2 finishes a device, 3 confirms a device, 4 confirms an email, 5 requests a
 * reset, and any other kind creates a profile. Kinds 0, 2 and 3 go through Dorvonor's account
 * object, and the rest go through the accounts API. Only kind 5 returns UnitValue.INSTANCE in
 * place of the call's own result.
 */
package app.dorvonor.actions;

import app.action.Action0;

import app.common.UnitValue;

import services.ApiHolder;

import tv.dorvonor.core.net.AccountProfilesApi;
import tv.dorvonor.core.ui.Dorvonor;

public final class AccountDeviceAction implements Action0 {
    public final int kind;
    public final ApiHolder services;
    public final String value;

    public AccountDeviceAction(ApiHolder services, String value, int kind) {
        this.kind = kind;
        this.services = services;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((Dorvonor) services.dorvonor).getAccount().removeDevice(value);
            case 1:
                return ((AccountProfilesApi) services.accounts).checkHandle(value);
            case 2:
                return ((Dorvonor) services.dorvonor).getAccount().finishDevice(value);
            case 3:
                return ((Dorvonor) services.dorvonor).getAccount().confirmDevice(value);
            case 4:
                return ((AccountProfilesApi) services.accounts).confirmEmail(value);
            case 5:
                ((AccountProfilesApi) services.accounts).requestReset(value);
                return UnitValue.INSTANCE;
            default:
                return ((AccountProfilesApi) services.accounts).createProfile(value);
        }
    }
}
