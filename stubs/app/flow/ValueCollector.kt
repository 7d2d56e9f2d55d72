// Stands for kotlinx.coroutines' FlowCollector as the app's R8-merged Java lambdas implement it:
// emit(value, continuation); collect hands a flow's values to one.
package app.flow

import app.resume.ResumeHandle
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

interface ValueCollector {
    fun emit(value: Any?, handle: ResumeHandle): Any?
}

suspend fun Flow<*>.collect(collector: ValueCollector) = collect { value ->
    suspendCoroutineUninterceptedOrReturn<Any?> { collector.emit(value, ResumeHandle.Of(it)) }
}
