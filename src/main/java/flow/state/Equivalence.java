/*
 * Declares a two-argument test of whether two objects count as equivalent.
 */
package flow.state;

public interface Equivalence {
    boolean areEquivalent(Object first, Object second);
}
