package app.gate;

import app.ui.ScreenFactory;

import flow.state.CompositionLocal;

public abstract class ConfigHolder {
    public static final CompositionLocal sharedState;

    static {
        ScreenFactory factory = new ScreenFactory(12);
        // Created once in the static initializer, so every user reads the same CompositionLocal.
        sharedState = new CompositionLocal(factory);
    }
}
