/*
 * Picks one process-wide random source when the class loads: ThreadLocalRandomSource when SDK_INT
 * is null or at least 34, and LegacyRandom otherwise. nextIntRange turns a subclass's nextBits and
 * nextRawInt into uniform ints in [i, i2).
 */
package app.random;

import app.random2.ThreadLocalRandomSource;

import platform.AndroidVersion;

public abstract class RandomBase {
    public static final AbstractRandom INSTANCE;

    static {
        Integer sDK_INT = AndroidVersion.SDK_INT;
        INSTANCE = (sDK_INT == null || sDK_INT.intValue() >= 34) ? new ThreadLocalRandomSource() : new LegacyRandom();
    }

    public RandomBase() {}

    public int nextIntRange(int i, int i2) {
        // An empty or reversed range, such as [5, 5), is rejected.
        if (i2 <= i) {
            throw new IllegalArgumentException("Random range is empty: [" + i + ", " + i2 + ").");
        }
        int iNextRawInt;
        int i3 = i2 - i;
        // i2 - i overflows to a negative value when the span exceeds Integer.MAX_VALUE.
        // Integer.MIN_VALUE stands for a span of 2^31, which is still a power of two.
        if (i3 > 0 || i3 == Integer.MIN_VALUE) {
            if (((-i3) & i3) == i3) {
                // For a power-of-two span, take exactly log2(span) bits. For [10, 18) the span is
                // 8, which has 28 leading zeros, and 28 ^ 31 = 3 bits give 0–7, so 10–17.
                iNextRawInt = nextBits(Integer.numberOfLeadingZeros(i3) ^ 31);
            } else {
                int bits;
                do {
                    // Takes a non-negative 31-bit value modulo the span, and draws again when the
                    // sum overflows. That happens only for draws in the last partial block, so
                    // every result stays equally likely.
                    bits = nextRawInt() >>> 1;
                    iNextRawInt = bits % i3;
                } while (((i3 - 1) + (bits - iNextRawInt)) < 0);
            }
            return i + iNextRawInt;
        }
        // For a span wider than int, draw raw ints until one lands inside [i, i2).
        while (true) {
            int iNextRawInt2 = nextRawInt();
            if (i <= iNextRawInt2 && iNextRawInt2 < i2) {
                return iNextRawInt2;
            }
        }
    }

    public abstract int nextBits(int i);

    public abstract int nextRawInt();

    public RandomBase(int i) {}
}
