// Stands for kotlinx.coroutines members under their R8 names, as app.browse's ProfileStateMachine calls
// them on kotlinx's own types (whose R8 names are aliases, so the members are extensions here):
// CoroutineScope.coroutineContext `r`, CoroutineContext.get `m`, Job.cancel `b`, Mutex.lock `e` and
// unlock `g`, ChannelIterator.hasNext `b` and next `c`, ReceiveChannel.tryReceive `l` (v9.i_2 when
// nothing waits), Job.join `s`; FlowCollector.emit `g` (app.ui's ImageRequestCoroutine).
@file:Suppress("UNCHECKED_CAST")
package app.browse

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Mutex

internal fun CoroutineScope.r(): CoroutineContext = coroutineContext
internal fun <E : CoroutineContext.Element> CoroutineContext.m(key: CoroutineContext.Key<E>): E? = get(key)
internal fun Job.b(cause: CancellationException) = cancel(cause)
internal suspend fun Job.s() = join()
internal fun Mutex.e(cont: Continuation<*>): Any? = suspend { lock(null) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
internal fun Mutex.g(owner: Any?) = unlock(owner)
internal fun ChannelIterator<Any?>.b(cont: Continuation<*>): Any? = suspend { hasNext() }.startCoroutineUninterceptedOrReturn(cont as Continuation<Boolean>)
internal fun ChannelIterator<Any?>.c(): Any? = next()
internal fun kotlinx.coroutines.flow.FlowCollector<Any?>.g(value: Any?, cont: Continuation<*>): Any? = suspend { emit(value) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
internal fun ReceiveChannel<Any?>.l(): Any? = tryReceive().let { if (it.isSuccess) it.getOrNull() else v9.i_2() }
