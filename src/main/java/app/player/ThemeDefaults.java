package app.player;

import app.ui.ScreenFactory;

import flow.state.k2_2;

/**
 * drawTrailer falls back to VideoPlayer.INSTANCE when this lookup yields null.
 */
public abstract class ThemeDefaults {

    /** Supplies the video player used by the hero trailer. */
    public static final k2_2 defaultStore = new u0.k2_2(new ScreenFactory(6));
}
