// Stands for Guava's Futures.getDone and immediateFuture (TaskRunnable kinds 5 and 8).
package app.concurrent

import app.futures.ResultFuture
import com.google.common.util.concurrent.Futures
import java.util.concurrent.Future

object FutureUtils {
    @JvmStatic fun getDone(future: Future<Any?>): Any? = Futures.getDone(future)
    @JvmStatic fun immediateFuture(value: Any?): ResultFuture = Futures.immediateFuture(value)
}
