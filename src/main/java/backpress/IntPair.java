package backpress;

import app.action.Action1;

public final class IntPair {
    public final int first;
    public final int second;

    /**
     * An immutable pair of ints; only the two ints are stored.
     */
    public IntPair(int first, int second, Action1 action) {
        this.first = first;
        this.second = second;
    }
}
