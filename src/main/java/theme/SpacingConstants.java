/*
 * Two float gap constants that javac copies into each class reading them.
 */
package theme;

public abstract class SpacingConstants {
    public static final float smallGap = 2;
    public static final float mediumGap = 6;
}
