package app.ui.content;

import app.ui.SignedInAppKt;
import constants.Route;
import flow.state.Composer;

/** ContentFactory's kind 0: a route's screen, SignedInApp's RouteScreen in compiled form. */
public final class ContentEntries {
    public static void showEntry(Object entry, Composer composer, int changed) {
        SignedInAppKt.RouteScreen((Route) entry, composer, changed);
    }
}
