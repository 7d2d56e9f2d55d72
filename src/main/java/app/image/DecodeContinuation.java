/*
 * Continuation for Decoder.decodeStep that also keeps an int state and a Pipeline between
 * suspensions. resume stores the value in result, sets the sign bit of flags and calls decodeStep
 * with itself.
 */
package app.image;

import app.coroutines.ContinuationBase;
import semaphore.Pipeline;

/**
 * State-machine continuation for {@link Decoder#decodeStep}.
 */
public final class DecodeContinuation extends ContinuationBase {
    public final Decoder decoder;
    public Object result;
    public int flags;
    public int state;
    public Pipeline pipeline;

    public DecodeContinuation(Decoder decoder, ContinuationBase completion) {
        super(completion);
        this.decoder = decoder;
    }

    @Override
    public final Object resume(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return decoder.decodeStep(this);
    }
}
