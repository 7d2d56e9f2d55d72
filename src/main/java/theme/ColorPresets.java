/*
 * Two fixed ColorTriple presets, each built once at class load from three float components.
 */
package theme;

import animation.transition.ColorTriple;

public abstract class ColorPresets {
    public static final ColorTriple accentLight = new ColorTriple(0.16F, 1.0F, 0.3F);
    public static final ColorTriple accentDark = new ColorTriple(0.2F, 0.8F, 0.2F);
}
