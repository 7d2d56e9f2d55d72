/*
 * Wraps an int and a target object in a parameterless action whose effect is set by kind. Code 0
 * writes the int into a u0.u0_2 value, code 1 passes it to a call on the target's nested fields,
 * and code 2 feeds it to a Function1. Any other code opens a RoomSocket task with it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tv.dorvonor.core.room.RoomSocket;

// Zero-argument action; kind selects what is done with target and arg.
public final class DelayedInvoke implements app.action.Action0 {
    public final int kind;
    public final Object target;
    public final int arg;

    public DelayedInvoke(int arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((u0.u0_2) this.target).setValue(this.arg);
                return Unit.INSTANCE;
            case 1:
                return ((t0.w_2) this.target).f.b.d(this.arg);
            case 2:
                ((Function1) this.target).invoke(this.arg);
                return Unit.INSTANCE;
            default:
                return RoomSocket.openTask(this.arg, (RoomSocket) this.target);
        }
    }

    /**
     * Same fields as the other constructor, with target and arg in the opposite parameter order.
     */
    public DelayedInvoke(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
