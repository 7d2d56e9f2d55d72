package app.dorvonor.actions;

import app.action.Action0;

import services.ApiHolder;

import tv.dorvonor.core.net.AccountProfilesApi;

/**
 * Holds every registration field so that register can run later as a no-argument action. The
 * fields are passed unchanged, in register's order: the password before the handle.
 */
public final class RegisterAction implements Action0 {
    public final ApiHolder services;
    public final String email;
    public final String handle;
    public final String password;
    public final String region;
    public final boolean subscribe;

    public RegisterAction(ApiHolder services, String email, String handle, String password, String region, boolean subscribe) {
        this.services = services;
        this.email = email;
        this.handle = handle;
        this.password = password;
        this.region = region;
        this.subscribe = subscribe;
    }

    @Override
    public final Object invoke() {
        return ((AccountProfilesApi) services.accounts).register(email, password, handle, region, subscribe);
    }
}
