/*
 * Acts as a coroutine context element identified by one shared key. Lookup, removal and
 * combination with another context go through shared helper functions.
 */
package flow.state;

import flow.state.c_2;

public final class SnapshotContextElement
implements kotlin.coroutines.CoroutineContext.Element {
    public static final c_2 KEY = new c_2(6);

    @Override
    public final kotlin.coroutines.CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
        return w7.p_2.d(this, key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        return w7.p_2.b(this, key);
    }

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        // As a single element, it folds once: the operation receives the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return w7.p_2.e(this, context);
    }
}
