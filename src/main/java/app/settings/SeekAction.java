/*
 * Computes a neighbouring value and passes it, boxed as a Long, to the captured callback; the new
 * value is not kept here.
 */
package app.settings;

import app.action.Action0;
import app.action.Action1;
import app.common.UnitValue;

// Steps the current value back (kind 0) or forward by 100
public final class SeekAction implements Action0 {
    public final int kind;
    public final Action1 target;
    public final long current;

    public SeekAction(Action1 target, long current, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // For example, current 1000 sends 900 for kind 0 and 1100 otherwise. Nothing
                    // clamps the result, so 50 sends -50, and near Long.MIN_VALUE the subtraction
                    // wraps.
                    Long value = current - 100L;
                    target.invoke(value);
                    break;
                }
            default:
                {
                    Long value = current + 100L;
                    target.invoke(value);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
