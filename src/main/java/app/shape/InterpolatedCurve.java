/*
 * Pairs float keys with int values and can resample itself at new positions. Values between
 * neighbouring keys are interpolated with MathUtils.lerp, and positions outside the key range are
 * clamped to the end values. Keys must be ascending for the binary search in sample. Equality and
 * hashing compare both arrays by content.
 */
package app.shape;

import java.util.Arrays;

import numeric.MathUtils;

public final class InterpolatedCurve {
    public final float[] keys;
    public final int[] values;

    public InterpolatedCurve(float[] keys, int[] values) {
        this.keys = keys;
        this.values = values;
    }

    /**
     * Copies element by element into this curve's own arrays, so both must be at least as long as
     * other.values; the loop count comes from other's values, not its keys.
     */
    public final void copyFrom(InterpolatedCurve other) {
        int count = 0;
        while (true) {
            int[] src = other.values;
            if (count >= src.length) {
                return;
            }
            this.keys[count] = other.keys[count];
            this.values[count] = src[count];
            count++;
        }
    }

    public final InterpolatedCurve sample(float[] coordinates) {
        int[] colors = new int[coordinates.length];
        for (int i = 0; i < coordinates.length; i++) {
            float floatValue = coordinates[i];
            int index = Arrays.binarySearch(this.keys, floatValue);
            if (index >= 0) {
                colors[i] = this.values[index];
            } else {
                // binarySearch returns -(insertion point) - 1 for a missing key
                index++;
                // For example, keys {0, 1} and coordinate 0.5 make binarySearch return -2, so
                // insertion is 1 and the result is lerp(0.5, values[0], values[1]); a coordinate
                // below 0 gives insertion 0.
                int insertion = -index;
                if (insertion == 0) {
                    colors[i] = this.values[0];
                } else if (insertion == this.values.length) {
                    colors[i] = this.values[this.values.length - 1];
                } else {
                    int previous = insertion - 1;
                    colors[i] = MathUtils.lerp((floatValue - this.keys[previous]) / (this.keys[insertion] - this.keys[previous]), this.values[previous], this.values[insertion]);
                }
            }
        }
        // The new curve uses the coordinates array itself as its keys, not a copy.
        return new InterpolatedCurve(coordinates, colors);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (InterpolatedCurve.class == obj.getClass()) {
                InterpolatedCurve other = (InterpolatedCurve) obj;
                return Arrays.equals(this.keys, other.keys) && Arrays.equals(this.values, other.values);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.values) + (Arrays.hashCode(this.keys) * 31);
    }
}
