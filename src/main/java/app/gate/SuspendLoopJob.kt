package app.gate

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation

/** Consumes every pointer event in the main pass so nothing underneath receives input. */
internal suspend fun AwaitPointerEventScope.consumeAllPointerEvents(): Nothing {
    // Returns Nothing, so this loop never exits normally and stops only when its scope is
    // cancelled.
    while (true) {
        awaitPointerEvent(PointerEventPass.Main).changes.forEach { it.consume() }
    }
}

/** The block PointerGestureHandler runs in awaitPointerEventScope: [consumeAllPointerEvents]. */
class SuspendLoopJob(completion: Continuation<*>?) : Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> {
    private val block: suspend AwaitPointerEventScope.() -> Unit = { consumeAllPointerEvents() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AwaitPointerEventScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<AwaitPointerEventScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
