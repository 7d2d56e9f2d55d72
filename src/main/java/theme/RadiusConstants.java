/*
 * Three corner radii as float constants. cornerRadius is defined from radiusMedium, so it follows
 * any change to radiusMedium.
 */
package theme;

public abstract class RadiusConstants {
    public static final float radiusSmall = 9;
    public static final float radiusMedium = 12;
    public static final float radiusLarge = 24;
    /** A menu's corners. */
    public static final float cornerRadius = radiusMedium;
}
