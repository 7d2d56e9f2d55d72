/*
 * Wraps one account call and its two string arguments as a no-argument Action0, so the call runs
 * only when invoke is called. The kind field chooses the call: 0 clears a PIN, 1 signs in, 2
 * confirms a reset, 3 verifies a PIN, and any other value sets the region. The calls that return
 * nothing give back UnitValue.INSTANCE, and the others return the API's result.
 */
package app.dorvonor.actions;

import app.action.Action0;

import app.common.UnitValue;

import services.ApiHolder;

import tv.dorvonor.core.net.AccountProfilesApi;
import tv.dorvonor.core.ui.Dorvonor;

public final class AccountAction implements Action0 {
    public final int kind;
    public final ApiHolder services;
    public final String primary;
    public final String secondary;

    public AccountAction(ApiHolder services, String primary, String secondary, int kind) {
        this.kind = kind;
        this.services = services;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((AccountProfilesApi) services.accounts).clearPin(primary, secondary);
                return UnitValue.INSTANCE;
            case 1:
                return ((Dorvonor) services.dorvonor).getAccount().signIn(primary, secondary);
            case 2:
                ((AccountProfilesApi) services.accounts).confirmReset(primary, secondary);
                return UnitValue.INSTANCE;
            case 3:
                return ((Dorvonor) services.dorvonor).getAccount().verifyPin(primary, secondary);
            default:
                // Any kind outside 0 to 3, negatives included, ends up here.
                return ((AccountProfilesApi) services.accounts).setRegion(primary, secondary);
        }
    }
}
