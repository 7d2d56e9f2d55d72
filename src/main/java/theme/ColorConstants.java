/*
 * Named colours, each converted once at class load from a packed integer by ColorUtils. Every
 * literal passed to colorFromLong is above Integer.MAX_VALUE (2147483647) and so cannot be an int,
 * while the three passed to colorFromInt all fit in an int.
 */
package theme;

import util.graphics.ColorUtils;

public abstract class ColorConstants {
    public static final long paletteColor1 = ColorUtils.colorFromLong(4278190080L);
    public static final long paletteColor2 = ColorUtils.colorFromLong(4287006348L);
    public static final long paletteColor3 = ColorUtils.colorFromLong(2233343521L);
    public static final long paletteColor4 = ColorUtils.colorFromLong(3089771054L);
    public static final long paletteColor5 = ColorUtils.colorFromInt(486539263);
    public static final long paletteColor6 = ColorUtils.colorFromLong(2402431541L);
    public static final long paletteColor7 = ColorUtils.colorFromInt(1392508927);
    public static final long paletteColor8 = ColorUtils.colorFromInt(536870911);
    public static final long paletteColor9 = ColorUtils.colorFromLong(2740015443L);
    public static final long paletteColor10 = ColorUtils.colorFromLong(2164260863L);
    public static final long paletteColor11 = ColorUtils.colorFromLong(4292912700L);
    public static final long paletteColor12 = ColorUtils.colorFromLong(4294296856L);
    public static final long paletteColor13 = ColorUtils.colorFromLong(4294948011L);
    public static final long paletteColor14 = ColorUtils.colorFromLong(4294937216L);
    public static final long paletteColor15 = ColorUtils.colorFromLong(4286568100L);
    public static final long paletteColor16 = ColorUtils.colorFromLong(4294954890L);
    /**
     * Built from the same literal as the accent of Palette.room.
     */
    public static final long paletteColor17 = ColorUtils.colorFromLong(4293335352L);
    /** The colour of an informing notice (a code sent again). */
    public static final long Info = ColorUtils.colorFromLong(4287679225L);
    /**
     * Built from the same literal as paletteColor14, so the two hold the same colour; changing one
     * leaves the other as it is.
     */
    public static final long Danger = ColorUtils.colorFromLong(4294937216L);
    /** Muted icons and hints (the search bar's). */
    public static final long Muted = ColorUtils.colorFromLong(4289111720L);
}
