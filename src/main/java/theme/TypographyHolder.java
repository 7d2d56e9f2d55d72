/*
 * Creates one CompositionLocal once at class load, built around a ScreenFactory given 4, and
 * shares it as defaultTypography.
 */
package theme;

import app.ui.ScreenFactory;
import flow.state.CompositionLocal;

public abstract class TypographyHolder {
    public static final CompositionLocal defaultTypography;

    static {
        ScreenFactory factory = new ScreenFactory(4);
        defaultTypography = new CompositionLocal(factory);
    }
}
