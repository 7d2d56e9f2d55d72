package app.dorvonor.actions;

import app.scope.ScopeRef;

import kotlin.Lazy;

import tv.dorvonor.core.net.BillingApi;
import tv.dorvonor.core.net.Rail;

/** MultiAction's kind 1, the checkout that the billing scope's openRail runs. */
public final class CheckoutCall {
    private CheckoutCall() {
    }

    public static Object checkout(Object first, String second, Rail third, String fourth) {
        // The BillingApi is read through the LazyValue on each checkout.
        return ((BillingApi) ((Lazy) ((ScopeRef) first).getBilling()).getValue()).checkout(second, third, fourth);
    }
}
