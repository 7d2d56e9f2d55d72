package app.gate;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.common.UnitValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import input.PointerScope;
import input.PointerScopeImpl;

import coroutines.Continuation;

public final class PointerGestureHandler implements PointerInputEventHandler {
    /**
     * Holds no state, so one shared instance serves every pointer input.
     */
    public static final PointerGestureHandler INSTANCE = new PointerGestureHandler();

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        Object awaitPointerEvents = ((PointerScopeImpl) pointerScope).awaitPointerEvents(new SuspendLoopJob(null), continuation);
        // Passes the suspension marker through so the caller suspends too. Otherwise the result is
        // Unit.
        return awaitPointerEvents == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitPointerEvents : UnitValue.INSTANCE;
    }
}
