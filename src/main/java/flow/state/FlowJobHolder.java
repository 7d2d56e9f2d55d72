package flow.state;

public final class FlowJobHolder
extends e1.b_2 {
    public t9.k scope;
    public j9.c_2 collector;

    @Override
    public final void a() {
        this.collector = null;
        this.scope = null;
    }

    /**
     * Forwards the failure only while a scope is attached. After a() clears it, failures are
     * dropped.
     */
    @Override
    public final void b(Throwable throwable) {
        t9.k scope = this.scope;
        if (scope != null) {
            scope.h(y0.a_2.Q(throwable));
        }
    }
}
