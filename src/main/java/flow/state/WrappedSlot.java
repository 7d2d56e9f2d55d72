/*
 * Pairs a callback with an integer slot; a() returns the callback, and the slot is exposed as a
 * field.
 */
package flow.state;

import flow.state.v1_2;
import flow.state.w1_2;

public class WrappedSlot
implements w1_2 {
    public final v1_2 delegate;
    public final int slot;

    public WrappedSlot(v1_2 delegate, int slot) {
        this.delegate = delegate;
        this.slot = slot;
    }

    @Override
    public final v1_2 a() {
        return this.delegate;
    }
}
