/*
 * Zero-argument action driven by a mode, a flag and a target. Mode 0 reads a float from a State
 * unless the flag forces 1.0; 1 completes the controller's active handle when the flag is set; 2
 * passes the negated flag to a callback; any other mode runs a wrapped action only when the flag
 * is set.
 */
package app.gate;

import app.action.Action0;
import app.action.Action1;

import app.common.UnitValue;

import androidx.compose.runtime.State;

import control.Controller;

import jobs.Handle;
import jobs.Impl;

public final class ActionInvoker implements Action0 {
    public final boolean flag;
    public final Object target;
    public final int switching_field;

    public ActionInvoker(int i, Object obj, boolean z) {
        this.switching_field = i;
        this.flag = z;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Handle handle = null;
        switch (this.switching_field) {
            case 0:
                State holder = (State) this.target;
                // When the flag is set, the State is never read and the result is 1.0.
                return Float.valueOf(this.flag ? 1.0f : ((Number) holder.getValue()).floatValue());
            case 1:
                Controller controller = (Controller) this.target;
                boolean z = this.flag;
                kotlin.Unit unitValue = UnitValue.INSTANCE;
                // The handle is fetched only when the flag is true, and a null handle is skipped.
                if (z && (handle = controller.activeHandle()) != null) {
                    ((Impl) handle).complete(unitValue);
                }
                return unitValue;
            case 2:
                ((Action1) this.target).invoke(Boolean.valueOf(!this.flag));
                return UnitValue.INSTANCE;
            default:
                Action0 action = (Action0) this.target;
                if (this.flag) {
                    action.invoke();
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Shortcut constructor that fixes mode 2 for a Boolean callback.
     */
    public ActionInvoker(boolean z, Action1 callback) {
        this.switching_field = 2;
        this.target = callback;
        this.flag = z;
    }
}
