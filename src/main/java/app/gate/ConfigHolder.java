package app.gate;

import flow.state.CompositionLocal;

public abstract class ConfigHolder {
    public static final CompositionLocal sharedState;

    static {
        // ScreenFactory's kind 12, which waits for its group's other kinds, handed on to noAppState.
        app.action.Action0 factory = LocalAppSessionKt::noAppState;
        // Created once in the static initializer, so every user reads the same CompositionLocal.
        sharedState = new CompositionLocal(factory);
    }
}
