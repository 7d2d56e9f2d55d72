package theme;

public abstract class TouchSizeConstants {
    public static final float touchTarget = 48;
    /** A menu item's least height. */
    public static final float minHeight = touchTarget;
    public static final float touchTargetSmall = 44;
    /** The search bar's height. */
    public static final float BarHeight = 48;
    /** A filter chip's height and its least width. */
    public static final float chipHeight = 44;
    public static final float minChipWidth = 64;
}
