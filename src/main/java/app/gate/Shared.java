/*
 * Holds one static reference made by ComposerKt.localOf, with a PlaceholderSpec as its value.
 */
package app.gate;

import flow.state.ComposerKt;
import flow.state.MutableRef;

public final class Shared {
    public static final Shared INSTANCE = new Shared();
    public static final MutableRef dispatcher = ComposerKt.localOf(new PlaceholderSpec());
}
