/*
 * Serves as both a state holder and a coroutine scope. Reads and writes of the value pass straight
 * to the wrapped holder, and the context given at construction is reported as the scope's
 * coroutine context.
 */
package flow.state;

import flow.state.u0_2;

public final class MutableStateWrapper
implements u0_2,
kotlinx.coroutines.CoroutineScope {
    public final u0_2 delegate;
    public final kotlin.coroutines.CoroutineContext policy;

    public MutableStateWrapper(u0_2 state, kotlin.coroutines.CoroutineContext context) {
        this.delegate = state;
        this.policy = context;
    }

    @Override
    public Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.policy;
    }

    @Override
    public void setValue(Object object) {
        this.delegate.setValue(object);
    }
}
