/*
 * Adds one to an IntCounter when invoked. Mode 0 writes the new value straight into the counter,
 * and any other mode hands it to PlayerScreens.updateCounter.
 */
package app.ui;

import app.action.Action0;
import app.common.UnitValue;
import flow.state.IntCounter;

public final class CounterAction implements Action0 {
    public final int mode;
    public final IntCounter state;

    public CounterAction(IntCounter data, int mode) {
        this.mode = mode;
        this.state = data;
    }

    @Override // app.action.Action0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                IntCounter intState = this.state;
                // This is plain int addition, so Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                intState.setIntValue(intState.getIntValue() + 1);
                break;
            default:
                IntCounter intState2 = this.state;
                int value = intState2.getIntValue() + 1;
                PlayerScreens.updateCounter(intState2, value);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
