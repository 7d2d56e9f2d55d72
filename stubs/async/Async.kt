// Stands for kotlinx.coroutines names under the package app/crash reads them from: Disposable is
// DisposableHandle, Runnable is java.lang.Runnable, Runnable2 is CoroutineExceptionHandler (its
// handleException handed to reportUncaught) and Dispatchers.KEY is CoroutineExceptionHandler.Key.
package async

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DisposableHandle

interface Disposable : DisposableHandle

interface Runnable : java.lang.Runnable

interface Runnable2 : CoroutineExceptionHandler {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun reportUncaught(exception: Throwable, scope: CoroutineContext)

    override fun handleException(context: CoroutineContext, exception: Throwable) = reportUncaught(exception, context)
}

object Dispatchers {
    @JvmField
    val KEY: CoroutineContext.Key<*> = CoroutineExceptionHandler.Key
}

/** kotlin.coroutines.Continuation of any value, as the app's launched blocks name it. */
typealias Continuation = kotlin.coroutines.Continuation<Any?>

/** kotlin.coroutines.CoroutineContext, the context a store does its work on. */
typealias TaskContext = kotlin.coroutines.CoroutineContext
