/*
 * Stateless pointer-input handler shared through INSTANCE. Each call runs a fresh SuspendLoopJob
 * inside awaitPointerEventScope. A suspended result is handed up unchanged so the caller suspends,
 * and any other result becomes Unit.
 */
package app.gate;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.common.UnitValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public static final PointerGestureHandler INSTANCE = new PointerGestureHandler();

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        Object awaitPointerEvents = pointerScope.awaitPointerEventScope(new SuspendLoopJob(null), continuation);
        return awaitPointerEvents == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitPointerEvents : UnitValue.INSTANCE;
    }
}
