// Stand for kotlinx.coroutines and Compose members under their R8 names, as app.player's suspend
// groups call them on the served types (whose R8 names are aliases, so the members are extensions
// here), each with its continuation spelled out: CoroutineScope.coroutineContext `r`,
// ReceiveChannel.receive `s`, MonotonicFrameClock.withFrameNanos `c`, the pointer-input node's
// handler `y_2` and the handler's invoke, Flow.collect `d`, MutableInteractionSource.emit `a`.
@file:Suppress("UNCHECKED_CAST")
package app.player

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun CoroutineScope.r(): CoroutineContext = coroutineContext

internal fun ReceiveChannel<Any?>.s(cont: Continuation<*>): Any? =
    suspend { receive() }.startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)

internal fun MonotonicFrameClock.c(onFrame: Any, cont: Continuation<*>): Any? =
    suspend { withFrameNanos(onFrame as (Long) -> Any?) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)

internal val Density.y_2: PointerInputEventHandler
    get() = (this as SuspendingPointerInputModifierNode).pointerInputEventHandler

internal fun PointerInputEventHandler.invoke(node: Density, cont: Continuation<*>): Any? =
    suspend { with(this) { (node as PointerInputScope).invoke() } }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)

/** Flow.collect */
internal fun Flow<*>.d(collector: FlowCollector<Any?>, cont: Continuation<*>): Any? =
    suspend { (this as Flow<Any?>).collect(collector) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)

/** MutableInteractionSource.emit */
internal fun MutableInteractionSource.a(interaction: Interaction, cont: Continuation<*>): Any? =
    suspend { emit(interaction) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
