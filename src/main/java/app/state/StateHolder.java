package app.state;

import java.util.ArrayList;

/**
 * One fraction per item, in item order, that the indexed delegates keep in step with the items:
 * an added item starts at 0, a removed one takes its fraction with it.
 */
public final class StateHolder {
    public final ArrayList<Float> fractions = new ArrayList<>();

    public static void add(StateHolder holder, int idx) {
        holder.fractions.add(idx, 0f);
    }

    public static void remove(StateHolder holder, int idx) {
        holder.fractions.remove(idx);
    }

    public static void setFraction(StateHolder holder, int idx, float fraction) {
        holder.fractions.set(idx, fraction);
    }
}
