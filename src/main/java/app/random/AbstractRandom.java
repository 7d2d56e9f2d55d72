package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomBase {
    public abstract Random getRandom();

    /**
     * Keeps the high i bits of a random int. For example, i = 3 gives 0 to 7.
     */
    @Override
    public final int nextBits(int i) {
        // The mask is zero when i == 0, so no bits are returned then.
        return (-i >> 31) & (getRandom().nextInt() >>> (32 - i));
    }

    @Override
    public final int nextRawInt() {
        return getRandom().nextInt();
    }

    public AbstractRandom() {
        super(0);
    }
}
