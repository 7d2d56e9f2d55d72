/*
 * Passes an exception reported for a coroutine context to the thread's pre-handler, which is found
 * through a reflective getter. The volatile field starts as the reporter itself, a sentinel that
 * lets a stored null mean "looked up and not usable" rather than "not looked up yet". On any other
 * API level the call returns without doing anything.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import async.Dispatchers;
import async.Runnable2;

import coroutine.Base;
import kotlin.coroutines.CoroutineContext;

/**
 * On Android 8.0 and 8.1 (API 26-27), forwards uncaught exceptions to the
 * platform's uncaught-exception pre-handler, looked up once via reflection.
 */
public final class UncaughtExceptionReporter extends Base implements Runnable2 {

    // Holds `this` until the pre-handler getter has been looked up, then the Method or null
    private volatile Object _preHandler = this;

    public UncaughtExceptionReporter() {
        super(Dispatchers.KEY);
    }

    @Override
    public final void reportUncaught(Throwable exception, CoroutineContext scope) throws IllegalAccessException, InvocationTargetException {
        Object ret;
        Thread.UncaughtExceptionHandler h = null;
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object cached = this._preHandler;
            Method it;
            // Any value other than the sentinel is a finished lookup, null included, so a failed
            // lookup is never retried.
            if (cached != this) {
                it = (Method) cached;
            } else {
                try {
                    it = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static getter can be invoked with a null receiver below; any
                    // other modifiers make it count as absent.
                    if (!Modifier.isPublic(it.getModifiers()) || !Modifier.isStatic(it.getModifiers())) {
                        it = null;
                    }
                } catch (Throwable e) {
                    it = null;
                }

                // Concurrent first calls may each run the lookup; each stores an equivalent
                // result, so the race only costs repeated work.
                this._preHandler = it;
            }

            if (it != null) {
                // An IllegalAccessException or InvocationTargetException from this call reaches
                // the caller, as the method signature declares.
                ret = it.invoke(null);
            } else {
                ret = null;
            }

            // A missing getter, or a getter that returns null or another type, leaves the
            // exception unreported here.
            if (ret instanceof Thread.UncaughtExceptionHandler) {
                h = (Thread.UncaughtExceptionHandler) ret;
            } else {
                h = null;
            }
            if (h != null) {
                h.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
