/*
 * Gap sizes converted once at class load by ResultFactory.toUnit from whole numbers and kept as
 * longs.
 */
package theme;

import util.units.ResultFactory;

public abstract class SizeConstants {
    public static final long gapLarge = ResultFactory.toUnit(28);
    public static final long gapXLarge = ResultFactory.toUnit(32);
    public static final long gapMedium = ResultFactory.toUnit(18);
    public static final long gapSmall = ResultFactory.toUnit(12);

    // Further sizes are computed here but not kept.
    static {
        // Static initialisers run in textual order, so these calls run after the four gap fields
        // are set.
        ResultFactory.toUnit(14);
        ResultFactory.toUnit(16);
        ResultFactory.toUnit(30);
        ResultFactory.toUnit(44);
        ResultFactory.toUnit(28);
        ResultFactory.toUnit(48);
    }
}
