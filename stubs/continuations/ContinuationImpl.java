// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl under the name the compiled
// continuations import; the stdlib's class does the work (invokeSuspend gets the raw result).
package continuations;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
