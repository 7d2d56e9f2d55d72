package app.ui.content;

import app.ui.SignedInAppKt;
import constants.Route;
import flow.state.Composer;

/** ContentFactory's kind 0: a route's screen, SignedInApp's RouteScreen in compiled form. */
public final class ContentEntries {
    public static void showEntry(Object entry, Composer composer, int changed) {
        SignedInAppKt.RouteScreen((Route) entry, composer, changed);
    }

    /** The older screen set's routed screen (ScreenContentLambda's case 0): the route's screen; [onBack] is its gate's back. */
    public static void showScreen(Object screen, app.action.Action0 onBack, Composer composer, int changed) {
        showEntry(screen, composer, changed);
    }
}
