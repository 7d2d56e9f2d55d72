/*
 * Differs from DecodeContinuation in carrying a BitmapCache instead of a state and a Pipeline.
 * resume sets the sign bit of flags after storing the value, then re-enters decodeStep with this
 * object.
 */
package app.image;

import app.coroutines.ContinuationBase;
import semaphore.BitmapCache;

/**
 * State-machine continuation for {@link Decoder#decodeStep}; {@code result}
 * holds the resumed value.
 */
public final class DecodeRetryContinuation extends ContinuationBase {
    public final Decoder decoder;
    public Object result;
    public int flags;
    public BitmapCache cache;

    public DecodeRetryContinuation(Decoder decoder, ContinuationBase completion) {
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
