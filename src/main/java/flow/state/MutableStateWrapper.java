package flow.state;

import flow.state.u0_2;

/**
 * Forwards reads and writes to delegate, and r() returns the context passed in as policy.
 */
public final class MutableStateWrapper
implements u0_2,
t9.x_2 {
    public final u0_2 delegate;
    public final y8.h_2 policy;

    public MutableStateWrapper(u0_2 state, y8.h_2 context) {
        this.delegate = state;
        this.policy = context;
    }

    @Override
    public Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public y8.h_2 r() {
        return this.policy;
    }

    @Override
    public void setValue(Object object) {
        this.delegate.setValue(object);
    }
}
