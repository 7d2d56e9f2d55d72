/*
 * Pairs a runnable with the main handler it was posted to, so that dispose removes that runnable
 * from the handler's pending callbacks.
 */
package app.crash;

import async.Disposable;
import async.Runnable;

public final class RunnableDisposable implements Disposable {
    public final MainHandler mainHandler;
    public final Runnable runnable;

    public RunnableDisposable(MainHandler mainHandler, Runnable runnable) {
        super();
        this.mainHandler = mainHandler;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Runnable runnable = this.runnable;
        this.mainHandler.handler.removeCallbacks(runnable);
    }
}
