/*
 * The constructor registers case 0 of SnapshotEffectLambda as a callback in a shared list guarded
 * by i1.p_2.c, and wraps the same callback in a handle that P0 calls k() on. W0 binds the one
 * allowed subscription and returns the listener. O0 swaps the collected read set into currentSet
 * under lock b, so the callback reads a stable set, while X0 and P0 reset the state.
 */
package flow.state;

import java.util.Collection;

import flow.state.i1_2;

/**
 * Tracks the state read by a single snapshot flow subscription and notifies that
 * subscription when an applied snapshot changes any of it.
 */
public final class SnapshotFlowManager extends e8.f_2 {
    public final androidx.media3.exoplayer.trackselection.e_2 trackSelector;

    /**
     * Copied from lastValue in O0; the callback consults it only while currentSet is null.
     */
    public Object pendingValue;

    /**
     * Gathers reads until O0 swaps it in; N0, P0 and X0 drop it.
     */
    public q.m0_2 pendingSet;

    /**
     * Read by the callback under lock b; null means no set has been collected.
     */
    public q.m0_2 currentSet;

    /**
     * At most one channel is kept; W0 reports a second, different channel.
     */
    public kotlinx.coroutines.channels.SendChannel subscription;

    public Object lastValue;

    public SnapshotFlowManager() {
        super(5);
        SnapshotEffectLambda effect = new SnapshotEffectLambda(0, this);
        i1.p_2.e(i1.p_2.a);
        synchronized (i1.p_2.c) {
            // Reassigns the shared callback list to the result of I0 while holding i1.p_2.c.
            i1.p_2.h = v8.l_2.I0(effect, (Collection) i1.p_2.h);
        }
        trackSelector = new androidx.media3.exoplayer.trackselection.e_2(10, effect);
    }
    /**
     * Returned from W0 for the bound subscription.
     */
    public final t.c1_2 listener = new t.c1_2(8, this);

    @Override
    public final void N0(kotlinx.coroutines.channels.SendChannel subscription) {
        lastValue = null;
        pendingSet = null;
    }

    @Override
    public final void O0() {
        synchronized (b) {
            pendingValue = lastValue;
            if (pendingSet == null) {
                currentSet = null;
            } else {
                // Creates a set here so that a non-null set can be handed back as the next
                // collecting set.
                if (currentSet == null) {
                    q.m0_2 empty = q.t0_2.a;
                    currentSet = new q.m0_2();
                }
                // The collected set becomes current; the old current set is reused for collecting.
                q.m0_2 previous = currentSet;
                currentSet = pendingSet;
                pendingSet = previous;
            }
        }
    }

    @Override
    public final void P0() {
        trackSelector.k();
        lastValue = null;
        pendingSet = null;
        synchronized (b) {
            subscription = null;
            pendingValue = null;
            currentSet = null;
        }
    }

    @Override
    public final j9.c_2 W0(kotlinx.coroutines.channels.SendChannel subscription) {
        kotlinx.coroutines.channels.SendChannel current = this.subscription;
        // Binding the same channel again is allowed; a different one is reported through i1_2.b.
        if (current != null && !current.equals(subscription)) {
            i1_2.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = subscription;
        return listener;
    }

    @Override
    public final void X0(kotlinx.coroutines.channels.Channel subscript) {
        subscription = null;
        lastValue = null;
        pendingSet = null;
        // Calling O0 after clearing resets pendingValue and currentSet to null, because lastValue
        // and pendingSet are both null by then.
        O0();
    }
}
