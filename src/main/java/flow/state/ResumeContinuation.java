/*
 * Re-enters the source's suspending method on resume. k stores the result, sets the sign bit of
 * label to mark the call as a resumption, and calls source.c again with itself.
 */
package flow.state;

public final class ResumeContinuation
extends a9.c_2 {
    public Object value;
    public int label;
    public final l2.u0_2 source;
    public j9.c_2 collector;

    public ResumeContinuation(l2.u0_2 source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object k(Object object) {
        this.value = object;
        this.label |= Integer.MIN_VALUE;
        return this.source.c(null, this);
    }
}
