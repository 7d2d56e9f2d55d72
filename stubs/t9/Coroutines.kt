@file:Suppress("UNCHECKED_CAST")
// Stands for kotlinx.coroutines names under their R8 names. The types are aliases, so the scopes,
// jobs and dispatchers kotlinx hands over are these types; z_2 holds the builders, u_2.j is Job.Key.
// A member taking a Continuation is the suspend function called with its continuation spelled out.
package t9

import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

typealias x_2 = CoroutineScope
typealias b1_2 = Job
typealias p1_2 = Job
typealias v0_2 = ExecutorCoroutineDispatcher

/** Executor.asCoroutineDispatcher */
fun v0_2(executor: Executor): ExecutorCoroutineDispatcher = executor.asCoroutineDispatcher() as ExecutorCoroutineDispatcher

class u_2 private constructor() {
    companion object {
        @JvmField val j: CoroutineContext.Key<Job> = Job
    }
}

class z_2 private constructor() {
    companion object {
        /** launch, with the context left at its default when null */
        @JvmStatic fun s(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
            scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

        /** delay */
        @JvmStatic @JvmName("delay") suspend fun g(ms: Long) = delay(ms)
        @JvmStatic fun g(ms: Long, cont: Continuation<*>): Any? =
            suspend { delay(ms) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)

        /** coroutineScope */
        @JvmStatic fun f(block: Any, cont: Continuation<*>): Any? =
            suspend { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
                .startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)

        /** CoroutineContext.isActive */
        @JvmStatic fun q(context: CoroutineContext): Boolean = context.isActive

        /** CoroutineScope.isActive */
        @JvmStatic fun p(scope: CoroutineScope): Boolean = scope.isActive

        /** CoroutineContext.job */
        @JvmStatic fun l(context: CoroutineContext): Job = context.job

        /** Job.invokeOnCompletion(onCancelling, invokeImmediately = true, handler) */
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        @JvmStatic fun o(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit): kotlinx.coroutines.DisposableHandle =
            job.invokeOnCompletion(onCancelling, true, handler)
    }
}
