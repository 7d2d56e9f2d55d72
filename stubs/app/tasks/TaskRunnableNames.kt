// Stands for the library pieces TaskRunnable's kinds 0 and 8 name in its own package: emoji2's
// font metadata loader and its executor-closing callback, and media3's controller callback for a
// custom command's result (a Guava FutureCallback).
package app.tasks

import android.util.Log
import app.loading.LoadCallback
import com.google.common.util.concurrent.FutureCallback
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

open class FontMetadataLoader {
    @JvmField val lock = Any()
    @JvmField var executor: Executor? = null

    open fun load(callback: LoadCallback) = callback.onFailed(IllegalStateException("No emoji font on this device."))
}

/** Hands the load's end on to [callback], then shuts the loader's executor down. */
class ExecutorLoadCallback(private val callback: LoadCallback, private val executor: ThreadPoolExecutor) : LoadCallback() {
    override fun onLoaded(data: Any?) = try { callback.onLoaded(data) } finally { executor.shutdown() }
    override fun onFailed(error: Throwable?) = try { callback.onFailed(error) } finally { executor.shutdown() }
}

/** A custom command's result: a failure is logged with its action. */
class CommandResultCallback(private val action: String, private val kind: Int) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {}
    override fun onFailure(t: Throwable) { Log.w("MediaController", "Custom command $action failed", t) }
}
