/*
 * Stores up to four untyped values and a kind, and on invoke casts them to the types that kind
 * needs. Kind 0 sets a PIN through ServiceCall, kind 1, set by the four-argument constructor, runs
 * CheckoutCall.checkout, and kind 2 runs TitleCall.title on a CatalogueRepository. Kind 3
 * retargets a TweenState pulse between two floats, and any other kind applies a level through
 * CallEngine. Kinds 0 and 3 return UnitValue.INSTANCE; the rest return their call's result.
 */
package app.dorvonor.actions;

import app.action.Action0;

import animation.Converters;
import animation.CurveSpec;
import animation.TweenAnimation;
import animation.TweenState;

import app.scope.ScopeRef;

import common.LazyValue;
import app.common.UnitValue;

import services.ApiHolder;

import tv.dorvonor.core.call.CallEngine;
import tv.dorvonor.core.call.PeerSession;
import tv.dorvonor.core.net.AccountProfilesApi;
import tv.dorvonor.core.net.BillingApi;
import tv.dorvonor.core.net.Rail;
import tv.dorvonor.core.ui.Dorvonor;

public final class MultiAction implements Action0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiAction(ScopeRef first, String second, Rail third, String fourth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * This constructor takes fourth before third. For example, runInScope passes (repo, id,
     * section, category, 2), which gives second=id, fourth=section and third=category, and case 2
     * then calls title(repo, id, section, category).
     */
    public MultiAction(Object first, Object second, Object fourth, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The PIN call is ServiceCall.setPin(profileId, pin, currentPin).
                ((app.data.ServiceCall) first).setPin((String) second, (String) fourth, (String) third);
                return UnitValue.INSTANCE;
            case 1:
                return CheckoutCall.checkout(first, (String) second, (Rail) third, (String) fourth);
            case 2:
                return TitleCall.title((CatalogueRepository) first, (String) second, (String) fourth, (String) third);
            case 3:
                Float start = (Float) first;
                TweenState pulse = (TweenState) second;
                Float end = (Float) fourth;
                CurveSpec curve = (CurveSpec) third;
                // Only restart the animation when the bounds actually changed.
                if (!start.equals(pulse.from) || !end.equals(pulse.to)) {
                    // The new bounds are stored first, so a later invoke with the same start and
                    // end skips this block; for example, invoking twice with 0.5 and 1.0 restarts
                    // the pulse only once.
                    pulse.from = start;
                    pulse.to = end;
                    pulse.animation = new TweenAnimation(curve, Converters.FLOAT, start, end, null);
                    pulse.status.running.setValue(Boolean.TRUE);
                    pulse.finished = false;
                    pulse.changed = true;
                }
                return UnitValue.INSTANCE;
            default:
                return CallEngine.applyLevel((CallEngine) first, (String) second, (PeerSession) fourth, (Double) third);
        }
    }
}
