/*
 * Declares a single getter that returns the current value.
 */
package flow.state;

public interface ValueSource {
    Object getValue();
}
