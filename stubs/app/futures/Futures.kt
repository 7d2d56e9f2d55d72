// Stands for Guava's futures under the names TaskRunnable uses (kinds 5, 6 and 8), handing on to
// Guava: ListenableFuture, Function, AbstractFuture (with its cancelled state and public set), the
// callback listener Futures.addCallback runs, and the direct executor.
package app.futures

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future

typealias ResultFuture = com.google.common.util.concurrent.ListenableFuture<Any?>
typealias ResultFunction = com.google.common.base.Function<Any?, Any?>

class Cancellation

open class AbstractResult : AbstractFuture<Any?>() {
    /** A [Cancellation] once cancelled, else null. */
    val state: Any? get() = if (isCancelled) Cancellation() else null

    public override fun set(value: Any?): Boolean = super.set(value)
    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
    fun complete(value: Any?) = set(value)
}

class SettableResult : AbstractResult()

/** Runs [callback] with [future]'s outcome once it is done. */
class CallbackListener(private val kind: Int, private val future: Future<Any?>, private val callback: FutureCallback<Any?>) : Runnable {
    override fun run() {
        val value = try {
            Futures.getDone(future)
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: Throwable) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(value)
    }
}

object DirectExecutor {
    @JvmField val INSTANCE: Executor = MoreExecutors.directExecutor()
}
