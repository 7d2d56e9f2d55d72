package flow.state;

import flow.state.c_2;

/**
 * Every instance reports the same KEY, and the lookup and combine methods go through w7.p_2
 * helpers.
 */
public final class SnapshotContextElement
implements y8.f_2 {
    public static final c_2 KEY = new c_2(6);

    @Override
    public final y8.g_2 getKey() {
        return KEY;
    }

    @Override
    public final y8.h_2 j(y8.g_2 key) {
        return w7.p_2.d(this, key);
    }

    @Override
    public final y8.f_2 m(y8.g_2 key) {
        return w7.p_2.b(this, key);
    }

    /**
     * Folds by applying operation to the accumulator and this element.
     */
    @Override
    public final Object p(j9.e_2 operation, Object initial) {
        return operation.e(initial, this);
    }

    @Override
    public final y8.h_2 q(y8.h_2 context) {
        return w7.p_2.e(this, context);
    }
}
