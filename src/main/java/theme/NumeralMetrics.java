/*
 * Immutable width, height and stroke of a numeral, with equality over all three floats, a hash
 * built from them and a readable string.
 */
package theme;

import util.hashing.HashUtil;

public final class NumeralMetrics {
    public final float width;
    public final float height;
    public final float stroke;

    public NumeralMetrics(float width, float height, float stroke) {
        this.width = width;
        this.height = height;
        this.stroke = stroke;
    }

    @Override
    public final int hashCode() {
        // Width's hash times 31 is the starting value that HashUtil.combineFloat folds height
        // into, with multiplier 31. Stroke's hash is added last, so the three fields enter in
        // declaration order.
        int combineFloat = HashUtil.combineFloat(this.height, java.lang.Float.hashCode(this.width) * 31, 31);
        return java.lang.Float.hashCode(this.stroke) + combineFloat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumeralMetrics)) {
            return false;
        }
        NumeralMetrics m = (NumeralMetrics) obj;
        // Float.compare rather than ==, so NaN fields compare equal to NaN and 0.0f differs from
        // -0.0f, in line with Float.hashCode.
        if (java.lang.Float.compare(this.width, m.width) != 0) {
            return false;
        }
        if (java.lang.Float.compare(this.height, m.height) != 0) {
            return false;
        }
        return java.lang.Float.compare(this.stroke, m.stroke) == 0;
    }

    @Override
    public final String toString() {
        return "Numeral(width=" + this.width + ", height=" + this.height + ", stroke=" + this.stroke + ")";
    }
}
