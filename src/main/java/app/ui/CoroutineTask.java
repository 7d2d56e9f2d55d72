/*
 * Bundles nine small coroutine bodies into one suspend-lambda class, told apart by the integer
 * type code fixed at construction. A caller goes through invoke, which calls create to build a
 * fresh task with the same code and then runs that task's invokeSuspend with Unit. create copies
 * receiver and argument into the new instance, and for codes 5, 6 and 7 it also stores the scope
 * it is given as the new receiver. invokeSuspend switches on type again and runs the matching
 * body; seven of the nine bodies do their work once and return Unit.
 */
package app.ui;

import app.browse.AvatarPickerModel;
import app.browse.ImageCacheRegistry;
import app.constants.PatternsHolder;
import app.gate.DeviceLinkGate;
import app.gate.ResultHandler;
import app.gate.ViewModelHolder;
import app.locals.Locals;
import app.player.SuspendTask;
import app.work.BlockingCall;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import r0.g_2;
import tv.dorvonor.core.play.PlayerUi;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

// Suspend lambda; type selects which body runs.
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Drives the switch in invoke, create and invokeSuspend. Codes 0 through 7 have their own
     * branches, and any other value takes the default branch, which create always rebuilds as code
     * 8.
     */
    public final int type;
    /**
     * Not final because create overwrites it with the scope for codes 5, 6 and 7, where
     * invokeSuspend reads it back as a CoroutineScope.
     */
    public Object receiver;
    public final Object argument;

    /**
     * Receiver-first constructor. create uses it for codes 0, 3, 4 and 8, where both values are
     * passed as plain objects.
     */
    public CoroutineTask(Object receiver, Object argument, Continuation continuation, int type) {
        // Arity 2 matches the two-argument Function2 shape of invoke.
        super(2, continuation);
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Builds a fresh task through create and runs its first step at once. Codes 6 and 7 pass back
     * whatever invokeSuspend returns, while every other code discards it and returns Unit.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0:
                ((CoroutineTask)this.create(((CoroutineScope)first), ((Continuation)second))).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((CoroutineTask)this.create(((CoroutineScope)first), ((Continuation)second))).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((CoroutineTask)this.create(((CoroutineScope)first), ((Continuation)second))).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((CoroutineTask)this.create(((CoroutineScope)first), ((Continuation)second))).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((CoroutineTask)this.create(((CoroutineScope)first), ((Continuation)second))).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((CoroutineTask)this.create(((CoroutineScope)first), ((Continuation)second))).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                return ((CoroutineTask)this.create(((CoroutineScope)first), ((Continuation)second))).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((CoroutineTask)this.create(((CoroutineScope)first), ((Continuation)second))).invokeSuspend(Unit.INSTANCE);
            default:
                ((CoroutineTask)this.create(((CoroutineScope)first), ((Continuation)second))).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Copies this task's receiver and argument into a new instance, so each invocation runs from
     * its own copy. value is kept only by codes 5, 6 and 7, whose bodies need the scope.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.type) {
            case 0:
                CoroutineTask task = new CoroutineTask((Object)(u0.u0_2)this.receiver, (Object)(u0.a1_2)this.argument, continuation, 0);
                return task;
            case 1:
                // The u0.u0_2 second parameter makes the argument-first constructor the more
                // specific overload. The PlayerUi therefore lands in argument and the state in
                // receiver, which is where code 1 in invokeSuspend reads them.
                task = new CoroutineTask(((PlayerUi)this.argument), ((u0.u0_2)this.receiver), continuation, 1);
                return task;
            case 2:
                task = new CoroutineTask(((Function0)this.argument), ((u0.u0_2)this.receiver), continuation, 2);
                return task;
            case 3:
                task = new CoroutineTask(((ViewModelHolder)this.receiver), ((DeviceLinkGate)this.argument), continuation, 3);
                return task;
            case 4:
                task = new CoroutineTask(((ViewModelHolder)this.receiver), ((ResultHandler)this.argument), continuation, 4);
                return task;
            case 5:
                // The two-argument constructor leaves receiver null, so the scope has to be
                // assigned on the next line.
                task = new CoroutineTask(((Map)this.argument), continuation, 5);
                task.receiver = value;
                return task;
            case 6:
                task = new CoroutineTask(((g_2)this.argument), continuation, 6);
                task.receiver = value;
                return task;
            case 7:
                task = new CoroutineTask(((BlockingCall)this.argument), continuation, 7);
                task.receiver = value;
                return task;
            default:
                task = new CoroutineTask(((AvatarPickerModel)this.receiver), ((ImageCacheRegistry)this.argument), continuation, 8);
                return task;
        }
    }

    /**
     * Runs the body selected by type. Every branch passes result to y0.a_2.v0 before doing its own
     * work.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended;
        switch (this.type) {
            case 0:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                y0.a_2.v0(result);
                // Sets the flag, then passes counter.h() plus one to setCount, so a value of 4
                // becomes 5.
                StateUpdates.setFlag((u0.u0_2)this.receiver, true);
                u0.a1_2 counter = (u0.a1_2)this.argument;
                StateUpdates.setCount(counter, counter.h() + 1);
                return Unit.INSTANCE;
            case 1:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                y0.a_2.v0(result);
                // Clears the flag only when getSleep is positive. A sleep of zero or less leaves
                // the flag as it was.
                if (((PlayerUi)this.argument).getSleep() > 0) {
                    StateUpdates.setFlag((u0.u0_2)this.receiver, false);
                }

                return Unit.INSTANCE;
            case 2:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                y0.a_2.v0(result);
                u0.j2_2 flag = (u0.u0_2)this.receiver;
                u0.k2_2 locals = Locals.current;
                // The stored Function0 runs only while the flag's value is true.
                if (((Boolean)flag.getValue()).booleanValue()) {
                    ((Function0)this.argument).invoke();
                }

                return Unit.INSTANCE;
            case 3:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                y0.a_2.v0(result);
                // The take of the activity's link, in app.common.ScopeTaskKt.takePendingLink.
                app.common.ScopeTaskKt.takePendingLink((ViewModelHolder)this.receiver, (DeviceLinkGate)this.argument);
                return Unit.INSTANCE;
            case 4:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                y0.a_2.v0(result);
                // Reads pendingResult and nulls it before resolving. A second run with no new
                // value in between then finds null and does nothing.
                u0.d1_2 resultState = ((ViewModelHolder)this.receiver).pendingResult;
                PatternsHolder patterns = (PatternsHolder)resultState.getValue();
                resultState.setValue(null);
                if (patterns != null) {
                    ((ResultHandler)this.argument).resolver.resolve(patterns);
                }

                return Unit.INSTANCE;
            case 5:
                CoroutineScope scope = (CoroutineScope)this.receiver;
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                y0.a_2.v0(result);
                // The sign-up card's first focus, in app.entry.EntryFieldsKt.prepareSignupFocus.
                app.entry.EntryFieldsKt.prepareSignupFocus((Map)this.argument);
                return Unit.INSTANCE;
            case 6:
                // Unlike most branches, this one returns restartBlink's result as the step's
                // result instead of Unit.
                y0.a_2.v0(result);
                // The cursor's restart, in app.common.ScopeTaskKt.restartBlink.
                return app.common.ScopeTaskKt.restartBlink((CoroutineScope)this.receiver, (g_2)this.argument);
            case 7:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                y0.a_2.v0(result);
                CoroutineContext context = ((CoroutineScope)this.receiver).getCoroutineContext();
                BlockingCall block = (BlockingCall)this.argument;
                // Runs the blocking call so that cancellation of the context interrupts this thread.
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    t9.t1_2 threadState = new t9.t1_2();
                    threadState.n = t9.z_2.o(t9.z_2.l(context), true, threadState);
                    AtomicIntegerFieldUpdater stateUpdater = t9.t1_2.o;
                    // Loops on the state field. A value of 0 goes through compareAndSet and
                    // retries if the swap fails. Values 2 and 3 also go on to run the call, and
                    // any other value goes to t9.t1_2.m.
                    while (true) {
                        int state = stateUpdater.get(threadState);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                t9.t1_2.m(state);
                                throw null;
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue;
                        }
                        try {
                            // The call's own return value becomes this step's result.
                            return block.invoke();
                        } finally {
                            // Runs in finally, so threadState.l() executes whether the call
                            // returns normally or throws.
                            threadState.l();
                        }
                    }
                } catch (InterruptedException e) {
                    // Turns an interrupt during the call into a CancellationException and keeps
                    // the InterruptedException as its cause.
                    throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation")
                            .initCause(e);
                }
            default:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                y0.a_2.v0(result);
                AvatarPickerModel model = (AvatarPickerModel)this.receiver;
                // Copies the registry's selection.h() into the picker and calls load only when it
                // differs from getSelectedIndex. For example, index 2 with a selection of 5 sets 5
                // and reloads, while an index equal to the selection causes no reload.
                if (model.getSelectedIndex() != ((ImageCacheRegistry)this.argument).selection.h()) {
                    model.setSelectedIndex(((ImageCacheRegistry)this.argument).selection.h());
                    model.load();
                }

                return Unit.INSTANCE;
        }
    }

    /**
     * Argument-first constructor, used by create for codes 1 and 2.
     */
    public CoroutineTask(Object argument, u0.u0_2 receiver, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.argument = argument;
        this.receiver = receiver;
    }

    /**
     * Leaves receiver null. create assigns it right afterwards for codes 5, 6 and 7.
     */
    public CoroutineTask(Object argument, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.argument = argument;
    }
}
