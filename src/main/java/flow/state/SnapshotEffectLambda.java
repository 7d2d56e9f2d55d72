/*
 * Implements a two-argument callback whose behavior is chosen by the id given at construction,
 * with target holding the object that case works on. The cases compare two rectangles, check a
 * flow emission's context against the collector's, wake a snapshot flow subscription when a
 * changed set touches what it read, start work with two floats, and call UI content functions with
 * a composer.
 */
package flow.state;

import android.graphics.RectF;

import java.util.Set;

import app.browse.SettingsState;
import app.browse.SearchEntry;
import app.browse.Selectable;
import app.ui.detail.DetailUiKt;
import app.ui.lists.PersonScreenKt;
import app.settings.SettingsScreens;

import app.browse.ScoreState;
import tv.dorvonor.mobile.R;

import flow.state.e0_2;
import flow.state.p_2;

public final class SnapshotEffectLambda
implements j9.e_2 {
    /**
     * Selects the case in e; any id outside 0 to 6 falls to the default, which renders the score
     * section.
     */
    public final int id;
    public final Object target;

    public SnapshotEffectLambda(int n, Object object) {
        this.id = n;
        this.target = object;
    }

    public SnapshotEffectLambda(Object object, int n, int n2) {
        this.id = n2;
        this.target = object;
    }

    @Override
    public final Object e(Object object, Object object2) {
        switch (this.id) {
            // Converts both rectangles first. Mode 0 returns first.h(second), and any other mode
            // returns second.a(first.c()).
            case 3: {
                v2.h0_2 mode = (v2.h0_2)this.target;
                RectF rectF = (RectF)((Object)object);
                RectF rectF2 = (RectF)((Object)object2);
                q1.c_2 first = r1.a0_2.x(rectF);
                q1.c_2 second = r1.a0_2.x(rectF2);
                boolean result;
                switch (mode.i) {
                    case 0:
                        result = first.h(second);
                        break;
                    default:
                        result = second.a(first.c());
                        break;
                }
                return result;
            }
            // Folded over the emission context's elements with a running count. Each element that
            // is not a job must be the same instance the collector holds for its key. The job
            // element passes only if walking up from the emitting job through scope coroutines
            // reaches the collecting job.
            case 5: {
                x9.k collector = (x9.k) this.target;
                int n = (Integer)((Object)object);
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element)((Object)object2);
                kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                kotlin.coroutines.CoroutineContext.Element collectElement = collector.m.get(key);
                // An identical element adds one to the count. A different element sets the count
                // to Integer.MIN_VALUE, so it stays negative after later increments.
                if (key != t9.u_2.j) {
                    if (element != collectElement) {
                        n = Integer.MIN_VALUE;
                    } else {
                        ++n;
                    }
                    return n;
                }
                kotlinx.coroutines.Job collectJob = (kotlinx.coroutines.Job)collectElement;
                kotlinx.coroutines.Job emissionJob = (kotlinx.coroutines.Job)element;
                // Walks up from the emitting job until the collecting job or a non-scope job is reached.
                while (true) {
                    if (emissionJob == null) {
                        emissionJob = null;
                        break;
                    }
                    if (emissionJob == collectJob) break;
                    // Any job that is not a scope coroutine ends the walk, and the check below
                    // throws unless that job is the collecting job.
                    if (!(emissionJob instanceof kotlinx.coroutines.internal.ScopeCoroutine)) break;
                    kotlinx.coroutines.internal.ScopeCoroutine scope = (kotlinx.coroutines.internal.ScopeCoroutine)emissionJob;
                    kotlinx.coroutines.ChildHandle parentHandle = (kotlinx.coroutines.ChildHandle)t9.i1_2.j.get(scope);
                    if (parentHandle != null) {
                        emissionJob = parentHandle.getParent();
                        continue;
                    }
                    // A scope with no parent handle ends the walk at null.
                    emissionJob = null;
                }
                if (emissionJob != collectJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                            + emissionJob + ", expected child of " + collectJob
                            + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString());
                }
                // With a null collecting job, the check passes only when the walk also ended at
                // null, and then nothing is added to the count.
                if (collectJob != null) {
                    ++n;
                }
                return n;
            }

            // Renders the delete-account form for the stored settings state with the composer from
            // the first argument; the second argument is not read.
            case 1: {
                SettingsState accountSettingsViewModel = (SettingsState)this.target;
                e0_2 composer = (e0_2)((Object)object);
                SettingsScreens.DeleteAccountForm(accountSettingsViewModel, composer, p_2.D(9));
                return u8.p_2.a;
            }

            // Receives a set of objects and decides, under the manager's lock, whether its
            // subscription must be woken.
            case 0: {
                SnapshotFlowManager snapshotFlowManager = (SnapshotFlowManager) this.target;
                Set set = (Set)((Object)object);
                kotlinx.coroutines.channels.SendChannel currentSubscription;
                synchronized (snapshotFlowManager.b) {
                    q.m0_2 currentSet = snapshotFlowManager.currentSet;
                    // With no current set, the decision rests on t0 applied to the incoming set
                    // and pendingValue.
                    if (currentSet == null) {
                        if (v8.l_2.t0((Iterable) set, snapshotFlowManager.pendingValue)) {
                            currentSubscription = snapshotFlowManager.subscription;
                        } else {
                            currentSubscription = null;
                        }
                    } else {
                        currentSubscription = null;
                        Object[] elements = currentSet.b;
                        long[] metadata = currentSet.a;
                        int lastIndex = metadata.length - 2;
                        // Scans the set's packed control bytes; a byte below 0x80 marks a filled slot.
                        scan:
                        for (int group = 0; group <= lastIndex; group++) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // Otherwise, the first filled slot whose element appears in
                                    // the incoming set selects the subscription and ends the scan.
                                    if ((slots & 0xffL) < 128L && set.contains(elements[(group << 3) + slot])) {
                                        currentSubscription = snapshotFlowManager.subscription;
                                        break scan;
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                        }
                    }
                }
                // The send happens after the lock is released; a null subscription means nothing
                // needs waking.
                if (currentSubscription != null) {
                    v9.Send.v(currentSubscription, u8.p_2.a);
                }
                return u8.p_2.a;
            }
            case 2: {
                j9.f_2 content = (j9.f_2)this.target;
                e0_2 composer = (e0_2)((Object)object);
                SettingsScreens.SettingsScreen((kotlin.jvm.functions.Function3) content, composer, p_2.D(1), 0);
                return u8.p_2.a;
            }

            // Passes both floats, together with the state, to work started through t9.z_2.s in
            // state.z0(), and always returns true.
            case 4: {
                x.y1_2 state = (x.y1_2)this.target;
                float first = (Float)((Object)object);
                float second = (Float)((Object)object2);
                t9.z_2.s(state.z0(), null, new x.x1_2(state, first, second, null), 3);
                return Boolean.TRUE;
            }

            // The target must be a SearchEntry, or the cast throws.
            case 6: {
                Selectable selectable = (Selectable)this.target;
                e0_2 composer = (e0_2)((Object)object);
                int n = (Integer)((Object)object2);
                // The flags passed to S come from the low bits of n. For n = 2, (n & 3) != 2 is
                // false and n & 1 is 0.
                if (composer.S(n & 1, (n & 3) != 2)) {
                    y0.a_2.p(q4.g_2.Y(R.string.dorvonor_c_search_none, new Object[]{((SearchEntry)selectable).query}, composer),
                            PersonScreenKt.bodyTextStyle(composer), null, 0L, 0, 3, composer, 0, 28);
                } else {
                    // When S rejects the call, the text is skipped and V is called instead.
                    composer.V();
                }
                return u8.p_2.a;
            }
            // Renders the score section for the stored ScoreState.
            default: {
                ScoreState rtScore = (ScoreState)this.target;
                e0_2 composer = (e0_2)((Object)object);
                DetailUiKt.ScoreSection(rtScore, composer, p_2.D(1));
                return u8.p_2.a;
            }
        }
    }
}
