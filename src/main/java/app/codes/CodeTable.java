/*
 * Holds a static list, built by Lists.of, containing one ScreenFactory constructed with 29.
 */
package app.codes;

import app.ui.ScreenFactory;
import app.util.Lists;

public abstract class CodeTable {
    public static final Object screens = Lists.of(new ScreenFactory(29));
}
