/*
 * Coroutine body that asks a row loader to reload. call2 is the entry point: it creates a copy
 * bound to the given resume handle and runs that copy's body at once, with the unit value as the
 * resumed result. Kinds 0 and 1 differ only in how a null loader is handled.
 */
package app.feed;

import app.action.Action2;
import app.browse.RowLoader;
import app.common.UnitValue;
import app.lambda.SuspendBlock;
import app.result.ResultFactory;
import app.resume.ResumeHandle;
import kotlinx.coroutines.CoroutineScope;

public final class LoadCoroutine extends SuspendBlock implements Action2 {
    public final RowLoader loader;
    public final int kind;

    public LoadCoroutine(RowLoader rowLoader, ResumeHandle resumeHandle, int i) {
        // Declares two parameters to the suspend base and keeps the caller's resume handle.
        super(2, resumeHandle);
        this.kind = i;
        this.loader = rowLoader;
    }

    @Override // app.action.Action2
    public final Object call2(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The copy is started, not this instance. It carries the same loader, and the body
                // finishes without suspending, so unit is returned straight away.
                LoadCoroutine loadCoroutine = (LoadCoroutine) create((CoroutineScope) obj, (ResumeHandle) obj2);
                Object unitValue = UnitValue.INSTANCE;
                loadCoroutine.invokeSuspend(unitValue);
                return unitValue;
            default:
                LoadCoroutine loadCoroutine2 = (LoadCoroutine) create((CoroutineScope) obj, (ResumeHandle) obj2);
                Object unitValue2 = UnitValue.INSTANCE;
                loadCoroutine2.invokeSuspend(unitValue2);
                return unitValue2;
        }
    }

    @Override // app.lambda.SuspendBlock
    public final ResumeHandle create(Object obj, ResumeHandle resumeHandle) {
        // The CoroutineScope argument is ignored. Any non-zero kind yields a copy of kind 1; for
        // example, kind 5 becomes 1.
        switch (this.kind) {
            case 0:
                return new LoadCoroutine(this.loader, resumeHandle, 0);
            default:
                return new LoadCoroutine(this.loader, resumeHandle, 1);
        }
    }

    @Override // app.lambda.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if the resumed value holds a failure, so reload is not reached after an
                // error.
                ResultFactory.throwOnFailure(obj);
                RowLoader rowLoader = this.loader;
                // Kind 0 accepts a null loader and just finishes. The default branch dereferences
                // the loader directly, so a null loader throws NullPointerException there.
                if (rowLoader != null) {
                    rowLoader.reload();
                }
                return UnitValue.INSTANCE;
            default:
                ResultFactory.throwOnFailure(obj);
                this.loader.reload();
                return UnitValue.INSTANCE;
        }
    }
}
