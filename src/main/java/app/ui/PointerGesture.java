/*
 * Handles pointer input in a way chosen by mode, reading the three constructor objects differently
 * for each mode. Modes 0 and 1 pass the scope and lambdas built from player objects to q2_2.e. Any
 * other mode wraps the first object's coroutine scope and a state in an s1_2, then runs a
 * GestureTask through t9.z_2.f together with a pointer helper. Each branch returns the suspension
 * marker unchanged when the nested call suspends and returns Unit otherwise.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.gate.GestureTask;
import diagnostics.s1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import tv.dorvonor.core.play.PlayerHost;
import tv.dorvonor.core.play.PlayerUi;
import x.m1_2;
import x.q2_2;

// Pointer input handler; mode selects which gesture detection runs.
public final class PointerGesture implements PointerInputEventHandler {
    /**
     * Modes 0 and 1 have their own branches, and any other value runs the default GestureTask
     * branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public PointerGesture(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation cont) {
        Object unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                PlayerHost host = (PlayerHost)this.first;
                u0.u0_2 state = (u0.u0_2)this.second;
                u0.a1_2 counter = (u0.a1_2)this.third;
                // Mode 0 passes both a DispatchLambda and an EffectLambda, and the two share the
                // same state and counter objects.
                Object tapResult = q2_2.e(scope, new DispatchLambda(host, scope, state, counter, 0), new EffectLambda(1, state, counter), cont, 6);
                return tapResult == CoroutineSingletons.COROUTINE_SUSPENDED ? tapResult : unit;
            case 1:
                PlayerHost owner = (PlayerHost)this.first;
                PlayerUi ui = (PlayerUi)this.second;
                Function0 action = (Function0)this.third;
                // Mode 1 passes null in place of the first lambda, so only the DispatchLambda
                // built from the host, ui and action is supplied.
                Object result = q2_2.e(scope, null, new DispatchLambda(owner, scope, ui, action, 1), cont, 7);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return unit;
            default:
                s1_2 localCoroutineScope = new s1_2((CoroutineScope)this.first, ((u0.u0_2)this.second), null);
                u0.u0_2 target = (u0.u0_2)this.third;
                // StateAction code 9 is bound to the third object's state. The GestureTask
                // receives it together with the wrapped scope and the pointer helper.
                StateAction stateAction = new StateAction(target, 9);
                b8.u_2 defaultGesture = q2_2.a;
                m1_2 pointerHelper = new m1_2(scope);
                Object scoped = t9.z_2.f(new GestureTask(scope, localCoroutineScope, stateAction, pointerHelper, null, 10), cont);
                return scoped == CoroutineSingletons.COROUTINE_SUSPENDED ? scoped : unit;
        }

    }
}
