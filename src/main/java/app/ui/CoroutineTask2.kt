/*
 * e() builds a fresh instance through i() and runs its body k() with Unit, so each invocation
 * works on its own copy of the captured arguments. i() copies firstArg, secondArg and thirdArg.
 * For labels 2 and 4 it also stores the lambda's parameter in firstArg, and for label 3 and the
 * else branch it stores it in secondArg. The bodies do several kinds of work. One fills missing
 * bitmaps from data URLs or assets, one makes two z_2.s calls on a scope, two show entry cards and
 * one reports count changes. One shows a toast, and the last makes a one-shot call guarded by
 * ListState.focusRequested.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.DisplayMetrics
import android.widget.Toast
import app.browse.ChangeHandler
import app.browse.CounterHolder
import app.browse.MessageModel
import app.settings.ConnectionState
import app.ui.lists.ListState
import e2.b0_2
import diagnostics.i1_2
import diagnostics.j0_2
import j8.c_2
import j8.i_2
import java.io.IOException
import p1.a
import p1.t_2
import t9.x_2
import t9.z_2
import x7.a_2
import x7.m_2

// Several coroutine bodies share this class; stateLabel selects the one that runs.
class CoroutineTask2(firstArg: Any?, secondArg: Any?, thirdArg: Any?, completion: y8.c_2?, @JvmField val stateLabel: Int) : a9.i_2(2, completion), j9.e_2 {

    /**
     * Leaves firstArg null; labels 2 and 4 use this and then fill firstArg from the lambda
     * parameter.
     */
    constructor(secondArg: Any?, thirdArg: Any?, completion: y8.c_2?, stateLabel: Int) : this(null, secondArg, thirdArg, completion, stateLabel)

    /**
     * Leaves secondArg null and takes firstArg typed as t_2; label 3 and the else branch use this
     * and then fill secondArg from the parameter.
     */
    constructor(thirdArg: Any?, firstArg: t_2?, completion: y8.c_2?, stateLabel: Int) : this(firstArg, null, thirdArg, completion, stateLabel)

    override fun e(first: Any?, second: Any?): Any? {
        // second is the caller's continuation; the new instance runs the body, not this one.
        return (i(first, second as y8.c_2) as CoroutineTask2).k(Unit)
    }

    public override fun i(value: Any?, completion: y8.c_2): y8.c_2 {
        return when(stateLabel) {
            0 -> {
                CoroutineTask2(firstArg, secondArg, thirdArg, completion, 0)
            }
            1 -> {
                CoroutineTask2(firstArg, secondArg, thirdArg, completion, 1)
            }
            2 -> {
                CoroutineTask2(secondArg, thirdArg, completion, 2).also { it.firstArg = value }
            }
            3 -> {
                CoroutineTask2(thirdArg, firstArg as t_2?, completion, 3).also { it.secondArg = value }
            }
            4 -> {
                CoroutineTask2(secondArg, thirdArg, completion, 4).also { it.firstArg = value }
            }
            5 -> {
                CoroutineTask2(firstArg, secondArg, thirdArg, completion, 5)
            }
            6 -> {
                CoroutineTask2(firstArg, secondArg, thirdArg, completion, 6)
            }
            else -> {
                CoroutineTask2(thirdArg, firstArg as t_2?, completion, 7).also { it.secondArg = value }
            }
        }
    }

    @JvmField var firstArg: Any? = firstArg
    @JvmField var secondArg: Any? = secondArg
    @JvmField val thirdArg: Any? = thirdArg

    public override fun k(result: Any?): Any? {
        y0.a_2.v0(result)
        when(stateLabel) {
            0 -> {
                return Unit
            }
            1 -> {
                val resources = firstArg as a_2
                val context = secondArg as Context
                val assetPath = thirdArg as String?
                val map = resources.c() as HashMap<*, *>
                for (bitmapInfo in map.values as Collection<m_2>) {
                    val data = bitmapInfo.d

                    // check for a data URL
                    if (bitmapInfo.f == null && data.startsWith("data:") && data.indexOf("base64,") > 0) {
                        try {
                            // Everything after the first comma is decoded; for example,
                            // "data:image/png;base64,xyz" yields "xyz".
                            val base64Data = data.substring(data.indexOf(',') + 1)
                            val encoded = Base64.decode(base64Data, Base64.DEFAULT)
                            val opts = BitmapFactory.Options()
                            opts.inScaled = true
                            opts.inDensity = DisplayMetrics.DENSITY_DEFAULT
                            bitmapInfo.f = BitmapFactory.decodeByteArray(encoded, 0, encoded.size, opts)
                        } catch (exc: IllegalArgumentException) {
                            // An invalid base64 payload is only logged; f stays null, so the asset
                            // step below still gets a try.
                            c_2.b("data URL did not have correct base64 format.", exc)
                        }
                    }
                    // Runs when the data URL step was skipped or left f null and an asset prefix
                    // was given; the asset name is that prefix followed by d.
                    if (bitmapInfo.f == null && assetPath != null) {
                        val stream = try {
                            val assetName = assetPath + data
                            context.assets.open(assetName)
                        } catch (exc: IOException) {
                            c_2.b("Unable to open asset.", exc)
                            // An asset that cannot be opened skips only this entry; the loop moves
                            // on to the next one.
                            continue
                        }
                        var bitmap: Bitmap? = null
                        bitmap = try {
                            val opts = BitmapFactory.Options()
                            opts.inScaled = true
                            opts.inDensity = DisplayMetrics.DENSITY_DEFAULT
                            // use closes the stream even when decoding throws.
                            stream.use { BitmapFactory.decodeStream(it, null, opts) }
                        } catch (exc: IllegalArgumentException) {
                            c_2.b("Unable to decode image.", exc)
                            null
                        }
                        if (bitmap != null) {
                            bitmapInfo.f = i_2.d(bitmap, bitmapInfo.a, bitmapInfo.b)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val scope = firstArg as x_2
                val type = secondArg as b0_2
                var path = thirdArg as i1_2

                // Both calls pass the same scope, type and path and differ only in the last j0_2
                // argument, 1 and then 2; the second call's return value becomes the result.
                z_2.s(scope, null, j0_2(type, path, null, 1), 1)

                return z_2.s(scope, null, j0_2(type, path, null, 2), 1)
            }
            3 -> {
                // The code card's focus, in app.entry.showVerificationMessage.
                app.entry.showVerificationMessage(thirdArg as app.browse.VerificationViewModel, firstArg as t_2?)
                return Unit
            }
            4 -> {
                // The sign-up card's focus, in app.entry.showSignupMessage.
                app.entry.showSignupMessage(secondArg as app.browse.SignupModel, thirdArg as Map<*, *>)
                return Unit
            }
            5 -> {
                val viewModel = secondArg as CounterHolder
                val state = firstArg as ConnectionState
                val countState = viewModel.count
                val i = state.index
                // A negative index means no count has been recorded yet, so the first run only
                // records it. For example, index -1 with count 3 stores 3 without calling
                // onCountChanged, while index 3 with count 4 calls it and stores 4.
                if (i >= 0 && i != countState.h()) {
                    val recorder = thirdArg as ChangeHandler
                    recorder.onCountChanged()
                }
                // Refreshed on every run, so the next run compares against the latest count.
                state.index = countState.h()
                return Unit
            }
            6 -> {
                val viewModel = firstArg as MessageModel
                val counter = viewModel.counter
                // The toast appears only when counter.h() is positive and message is non-null;
                // thirdArg must then be a Context.
                if (counter.h() > 0) {
                    val message = secondArg as String?
                    if (message != null) {
                        Toast.makeText(thirdArg as Context, message, Toast.LENGTH_LONG).show()
                    }
                }
                return Unit
            }
            else -> {
                val scope = thirdArg as ListState
                // The flag is set before the call, so the call runs at most once per ListState,
                // and a call that throws is not retried.
                if (!scope.focusRequested) {
                    scope.focusRequested = true;
                    try {
                        t_2.a(firstArg as t_2?)
                    } catch (tr: Throwable) {
                        // Any Throwable from t_2.a goes to y0.a_2.Q instead of propagating out of
                        // the body.
                        y0.a_2.Q(tr)
                    }
                }
                return Unit
            }
        }
    }
}
