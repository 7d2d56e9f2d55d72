/*
 * Forwards all three of its overrides to the shared RandomBase.INSTANCE, so an instance has no
 * fields of its own and carries no state when serialized.
 */
package app.random;

import java.io.Serializable;

public final class DelegatingRandom extends RandomBase implements Serializable {
    @Override
    public final int nextBits(int i) {
        return RandomBase.INSTANCE.nextBits(i);
    }

    @Override
    public final int nextRawInt() {
        return RandomBase.INSTANCE.nextRawInt();
    }

    @Override
    public final int nextIntRange(int i, int i2) {
        return RandomBase.INSTANCE.nextIntRange(i, i2);
    }
}
