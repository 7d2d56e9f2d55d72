/*
 * Immutable pair of a PatternsHolder target and an int count, both set once in the constructor.
 */
package app.constants;

public final class KeyedValue {
    public final int count;
    public final PatternsHolder target;

    public KeyedValue(PatternsHolder patternsHolder, int i) {
        this.target = patternsHolder;
        this.count = i;
    }
}
