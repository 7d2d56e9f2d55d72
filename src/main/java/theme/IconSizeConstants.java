/*
 * Two float icon sizes, held as compile-time constants that javac copies into each class reading
 * them.
 */
package theme;

public abstract class IconSizeConstants {
    public static final float sizeMedium = 16;
    public static final float sizeLarge = 28;
}
