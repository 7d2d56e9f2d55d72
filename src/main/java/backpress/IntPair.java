package backpress;

import kotlin.jvm.functions.Function1;

public final class IntPair {
    public final int first;
    public final int second;
    public final Function1 action;

    /**
     * A system bar style: the light and dark scrims and the test of whether the bar is dark.
     */
    public IntPair(int first, int second, Function1 action) {
        this.first = first;
        this.second = second;
        this.action = action;
    }
}
