/*
 * Suspend helpers for browse screens: fetchSession makes a session from a device code as a Result,
 * showActionMode runs a floating action mode for a toolbar request and tears it down when its try
 * block ends, and awaitMenu puts a menu request in the host's holder only during the call on it.
 */
package app.browse

import android.os.Looper
import android.view.ActionMode
import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.net.Session
import tv.dorvonor.mobile.R

internal suspend fun fetchSession(model: OAuthModel, deviceCode: String): Result<Session> {
    // runCatching turns any throwable, a cancellation included, into a failed Result instead of
    // rethrowing it.
    return runCatching {
        val services = model.repository
        withContext(services.dispatcher) { services.createSession(deviceCode) }
    }
}

internal suspend fun showActionMode(toolbar: n0.f_2, request: p0.d_2) {
    val view: View = toolbar.a
    val completion = n0.e_2()
    var callback = n0.d_2(completion, n0.b_2(toolbar, request, 0), n0.b_2(toolbar, request, 1), view)
    val transform = toolbar.b
    if (transform != null) {
        val transformed = transform.invoke(callback)
        if (transformed != null) {
            callback = transformed
        }
    }
    // The action mode may only be started on the view's own thread.
    if (Looper.myLooper() != view.handler?.looper) {
        // Off the view's thread the starter runnable is built once, cached on the toolbar and
        // posted, so the finally block can remove it if it is still queued.
        var starter = toolbar.i
        if (starter == null) {
            starter = g4.m_2(toolbar, callback, completion, 4)
            toolbar.i = starter
        }
        view.post(starter)
    } else {
        // A null mode returns here, before the try, so no teardown runs.
        val mode = view.startActionMode(n0.l_2(callback), ActionMode.TYPE_FLOATING) ?: return
        toolbar.h = mode
    }
    try {
        completion.a.s()
    } finally {
        toolbar.e.a()
        if (Looper.myLooper() != view.handler?.looper) {
            var finisher = toolbar.j
            if (finisher == null) {
                finisher = a3.g0_2(16, toolbar)
                toolbar.j = finisher
            }
            view.post(finisher)
        } else {
            toolbar.h?.finish()
        }
        toolbar.i?.let { view.removeCallbacks(it) }
        toolbar.h = null
    }
}

internal suspend fun awaitMenu(host: p0.c_2, request: p0.b_2) {
    val current = host.c
    try {
        current.value = request
        request.b.s()
    } finally {
        current.value = null
    }
}
