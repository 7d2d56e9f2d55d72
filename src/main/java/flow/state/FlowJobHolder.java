/*
 * Keeps a suspended continuation and a collector. a() drops both references, and b() resumes the
 * stored continuation, if one is set, with a result built from the throwable.
 */
package flow.state;

public final class FlowJobHolder
extends e1.b_2 {
    public kotlinx.coroutines.CancellableContinuation scope;
    public j9.c_2 collector;

    @Override
    public final void a() {
        this.collector = null;
        this.scope = null;
    }

    @Override
    public final void b(Throwable throwable) {
        kotlinx.coroutines.CancellableContinuation scope = this.scope;
        if (scope != null) {
            scope.resumeWith(y0.a_2.Q(throwable));
        }
    }
}
