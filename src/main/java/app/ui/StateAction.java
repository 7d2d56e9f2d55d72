/*
 * Performs one small action on a single state holder, chosen by the mode fixed at construction.
 * Most modes set the value to true, false or null, or flip it. Others read the value and invoke
 * it, wrap it in a handler or node, or return it. Each read casts the stored value to the type
 * that mode expects, so the holder's content must match the mode or a ClassCastException follows.
 */
package app.ui;

import app.action.Action0;
import app.action.Action1;
import app.common.UnitValue;
import checks.Checks;
import errors.MissingValueError;
import flow.state.BooleanState;
import flow.state.ValueHolder;
import handlers.ActionHandler;
import items.ItemProvider;
import nodes.ActionNode;
import text.LayoutResult;

import java.util.List;

public final class StateAction implements Action0 {
    public final int mode;
    public final BooleanState state;

    /**
     * Any int is accepted, and modes above 24 or below 0 run the default branch.
     */
    public StateAction(BooleanState data, int mode) {
        this.mode = mode;
        this.state = data;
    }

    @Override // app.action.Action0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                BooleanState data = this.state;
                // Toggles by reading the current Boolean, so a null value throws
                // NullPointerException on unboxing.
                data.setValue(Boolean.valueOf(!((Boolean) data.getValue()).booleanValue()));
                return UnitValue.INSTANCE;
            case 2:
                // Modes 2 and 3 clear the value to null. The unboxing modes then throw until a
                // Boolean is stored again.
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 3:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 5:
                ((Action0) this.state.getValue()).invoke();
                return UnitValue.INSTANCE;
            case 6:
                ((Action0) this.state.getValue()).invoke();
                return UnitValue.INSTANCE;
            case 7:
                ((Action0) this.state.getValue()).invoke();
                return UnitValue.INSTANCE;
            case 8:
                // Modes 8 and 9 wrap the stored Action1 in a new handler or node on every call,
                // returning that instead of Unit.
                return new ActionHandler((Action1) this.state.getValue());
            case 9:
                return new ActionNode((Action1) this.state.getValue());
            case 10:
                // Runs the stored Action0 and returns its result as an ItemProvider.
                return (ItemProvider) ((Action0) this.state.getValue()).invoke();
            case 11:
                ValueHolder holder = this.state;
                // Returns null when the state field itself is null; otherwise it returns the
                // stored list, which may also be null.
                return holder != null ? (List) holder.getValue() : null;
            case 12:
                Boolean bool = (Boolean) this.state.getValue();
                // Unboxing a null value throws here, so mode 12 never returns null.
                bool.booleanValue();
                return bool;
            case 13:
                LayoutResult result = (LayoutResult) this.state.getValue();
                // Modes 13, 14 and 19 report the error text before throwing MissingValueError, so
                // a null layout never reaches the caller.
                if (result == null) {
                    Checks.reportError("Required value was null.");
                    throw new MissingValueError();
                }
                return result;
            case 14:
                LayoutResult result2 = (LayoutResult) this.state.getValue();
                if (result2 == null) {
                    Checks.reportError("Required value was null.");
                    throw new MissingValueError();
                }
                return result2;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 19:
                LayoutResult result3 = (LayoutResult) this.state.getValue();
                if (result3 == null) {
                    Checks.reportError("Required value was null.");
                    throw new MissingValueError();
                }
                return result3;
            case 20:
                BooleanState data2 = this.state;
                data2.setValue(Boolean.valueOf(!((Boolean) data2.getValue()).booleanValue()));
                return UnitValue.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 24:
                BooleanState data3 = this.state;
                data3.setValue(Boolean.valueOf(!((Boolean) data3.getValue()).booleanValue()));
                return UnitValue.INSTANCE;
            default:
                // Mode 25 and above, and any negative mode, set true.
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
        }
    }
}
